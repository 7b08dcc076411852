/*
 * Builds a bottom menu bar from the JSON held in mJsonStr, one equal-width item per top-level
 * entry. Entries with sub-items show an up arrow and open a PopMenus popup on tap; entries with
 * none open BaseActivity. Any JSONException while building is printed and leaves the bar as the
 * layout defined it. btnShowExchange_Click separately opens GYJLocationActivity.
 */
package net.cybevia.balang.one.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import net.cybevia.balang.R;
import net.cybevia.balang.one.checkin.GYJLocationActivity;
import net.cybevia.balang.one.view.PopMenus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficialActivity extends Activity{
	private PopMenus mPopMenus;
	private LinearLayout mBottomMenuLayout;
    private LinearLayout mBottomMenu;
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_official);
		
		mBottomMenuLayout = (LinearLayout) findViewById(R.id.layout_bottom_menu);
		mBottomMenu = (LinearLayout) findViewById(R.id.bottom_menu);
		
	    try {
			// mJsonStr is an instance field initializer, so it is already set when onCreate runs
			// even though it is declared at the bottom.
			setCustomMenu(new JSONObject(mJsonStr));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	private void setCustomMenu(JSONObject mJsonObject) throws JSONException{
		// A missing or non-array "customemenu" key throws rather than yielding null, ending up in
		// onCreate's catch; an empty array hides the whole bar.
		JSONArray jsonCustomMenu = mJsonObject.getJSONArray("customemenu");
		if(jsonCustomMenu==null||jsonCustomMenu.length()<=0){
			mBottomMenuLayout.setVisibility(View.GONE);
			return;
		}else{
			mBottomMenuLayout.setVisibility(View.VISIBLE);
			
			//动态从json数据中获取
			mBottomMenu.removeAllViews();
			for(int i = 0; i < jsonCustomMenu.length(); i++){
				final JSONObject ob = jsonCustomMenu.getJSONObject(i);
				LayoutInflater mLayoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
				LinearLayout layout = (LinearLayout) mLayoutInflater.inflate(R.layout.bottom_menu_item, null);
				// Weight 1 on every item splits the bar evenly; with the three embedded entries
				// each takes a third of the width.
				LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,1);
			    layout.setLayoutParams(lp);
			    
			    TextView tv_custommenu_name = (TextView) layout.findViewById(R.id.tv_custommenu_name);
			    tv_custommenu_name.setText(ob.getString("title"));
			    
			    // Every entry must have a "sub" array or this throws and stops the remaining
			    // items; with the embedded data the first two entries (four and three sub-items)
			    // get the arrow and the third, empty, gets none.
			    if(ob.getJSONArray("sub").length()>0){
			    	tv_custommenu_name.setCompoundDrawablesWithIntrinsicBounds(
			    			0, 0, R.drawable.ic_arrow_up_black, 0);
			    }else{
			    	tv_custommenu_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			    }
			    
			    layout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
						// The sub array is read again at tap time, so the branch matches the arrow
						// shown: empty opens BaseActivity, otherwise a popup.
						if(ob.getJSONArray("sub").length()==0){
							Intent intent = new Intent(OfficialActivity.this, BaseActivity.class);
			    			startActivity(intent);
			            }else{
							// A new popup is built on every tap from this entry's sub array,
							// passing the tapped item's width plus 10 and 0.
							mPopMenus = new PopMenus(getApplicationContext(),
									ob.getJSONArray("sub"), view.getWidth()+10,0);
							mPopMenus.showAtLocation(view);
			            }
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
			    });
			    mBottomMenu.addView(layout);
			}
		}
	}
	
	
	public void btnShowExchange_Click(View v)
	{
		Intent intent = new Intent(this, GYJLocationActivity.class);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	/**
	 * Three top-level entries, each with a title and a sub array: four sub-items, three sub-items,
	 * and an empty one.
	 */
	String mJsonStr = "{"
			+"\"customemenu\": ["
			+"{"
			+"\"title\":\"关于居然\","
			+"\"sub\":["
			+"{"
			+"\"title\":\"居然服务\""
			+"},"
			+"{"
			+"\"title\":\"居然简介\""
			+"},"
			+"{"
			+"\"title\":\"居然位置\""
			+"},"
			+"{"
			+"\"title\":\"顾客留言\""
			+"}"
			+"]"
			+"},"
			+"{"
			+"\"title\":\"居然动态\","
			+"\"sub\":["
			+"{"
			+"\"title\":\"传递幸福\""
			+"},"
			+"{"
			+"\"title\":\"河西印象\""
			+"},{"
			+"\"title\":\"居然新闻\""
			+"}"
			+"]"
			+"},"
			+"{"
			+"\"title\":\"导购推荐\","
			+"\"sub\":["
			+"]"
			+"}"
			+"]"
			+"}";
}
