/*
 * Builds a popup menu from a JSONArray whose elements are objects with a "title" string. Each
 * element is inflated as a row in the pop_menu layout, and the whole layout is wrapped in a
 * PopupWindow of the given size. Show it with showAsDropDown under a view or showAtLocation near a
 * view's bottom edge. Tapping any row shows a Toast and dismisses the window.
 */
package net.cybevia.balang.one.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import net.cybevia.balang.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"ResourceAsColor", "ShowToast"})
public class PopMenus {
    private JSONArray mJsonArray;
    private PopupWindow mPopupWindow;
    private LinearLayout mPopMenu;
    private View mPopMenuLayout;
    private int mHeight;
    private int mWidth;
    private Context mContext;

    // Width and height are in pixels, and 0 means wrap content for that dimension.
    public PopMenus(Context context, JSONArray _jsonArray, int _width, int _height) {
        this.mContext = context;
        this.mJsonArray = _jsonArray;
        this.mWidth = _width;
        this.mHeight = _height;
        this.mPopMenuLayout = LayoutInflater.from(context).inflate(R.layout.pop_menu, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
        this.mPopMenuLayout.setLayoutParams(lp);
        this.mPopMenu = (LinearLayout) this.mPopMenuLayout.findViewById(R.id.layout_pop_menu);

        // A malformed entry, such as a missing title or a non-object element, stops the loop. Rows
        // added before it stay, and later entries are dropped.
        try {
            this.setPopMenu();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.mPopMenu.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        this.mPopMenu.setFocusableInTouchMode(true);
        this.mPopMenu.setFocusable(true);

        // Zero sizes fall back to WRAP_CONTENT. For example, (ctx, arr, 300, 0) gives a window 300
        // px wide whose height follows its rows.
        mPopupWindow = new PopupWindow(mPopMenuLayout, (mWidth != 0 ? mWidth : LayoutParams.WRAP_CONTENT), (mHeight != 0 ? mHeight : LayoutParams.WRAP_CONTENT));
    }

    public void showAsDropDown(View parent) {
        // A non-null background is set before showing so that, together with outside-touchable, a
        // touch outside the popup can dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.showAsDropDown(parent);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // update() applies the outside-touch and focus settings made after the window is already
        // showing.
        mPopupWindow.update();
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    public void showAtLocation(View parent) {
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopMenuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // x sits 5 px left of the parent's screen x. With BOTTOM gravity, y lifts the popup above
        // the bottom edge by two-thirds of the parent height: for a height of 100 that is 100 - 33
        // = 67 px, using integer division.
        int x = location[0] - 5;
        int y = parent.getHeight() - parent.getHeight() / 3;

        mPopupWindow.showAtLocation(parent, Gravity.LEFT | Gravity.BOTTOM, x, y);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    // Rebuilds all rows from mJsonArray. Clearing first means repeated calls replace the rows
    // instead of adding duplicates.
    void setPopMenu() throws JSONException {
        mPopMenu.removeAllViews();
        for (int i = 0; i < mJsonArray.length(); i++) {
            JSONObject ob = mJsonArray.getJSONObject(i);
            LinearLayout layoutItem = (LinearLayout) ((LayoutInflater) this.mContext.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.pop_menu_item, null);

            // Every row gets the same weight, so they share the container evenly when it has a
            // fixed size along its orientation.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f);
            layoutItem.setLayoutParams(lp);
            layoutItem.setFocusable(true);

            TextView tv_funbtntitle = (TextView) layoutItem.findViewById(R.id.pop_item_textView);
            View pop_item_line = layoutItem.findViewById(R.id.pop_item_line);
            // Only the last row hides its divider. With 3 entries, rows 0 and 1 keep the line and
            // row 2 drops it.
            if (i + 1 == mJsonArray.length()) {
                pop_item_line.setVisibility(View.GONE);
            }
            tv_funbtntitle.setText(ob.getString("title"));
            // The same listener is used for every row, whatever its title: it toasts and then
            // closes the whole popup.
            layoutItem.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 子菜单按钮点击事件
                    Toast.makeText(PopMenus.this.mContext, "子菜单点击事件", Toast.LENGTH_SHORT).show();
                    dismiss();
                }
            });
            this.mPopMenu.addView(layoutItem);
        }
        mPopMenu.setVisibility(View.VISIBLE);
    }
}
