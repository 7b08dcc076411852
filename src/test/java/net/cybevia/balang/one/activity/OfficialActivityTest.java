/*
 * Builds the official page and walks its bottom menu, which is built from JSON. The menu has three
 * entries with fixed titles: the first two open popup submenus and the third starts the home
 * activity. The test also covers the exchange button, which opens the location page, and the
 * settings item of the options menu.
 */
package net.cybevia.balang.one.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import net.cybevia.balang.R;
import net.cybevia.balang.one.checkin.GYJLocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Official page: the bottom menu from JSON, its popups and links.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficialActivityTest {

	@Test
	public void bottomMenuPopupsAndLinks() {
		OfficialActivity official = Robolectric.buildActivity(OfficialActivity.class).setup().get();
		LinearLayout menu = (LinearLayout) official.findViewById(R.id.bottom_menu);
		assertEquals(3, menu.getChildCount());
		String[] titles = { "关于居然", "居然动态", "导购推荐" };
		for (int i = 0; i < 3; i++) {
			TextView name = (TextView) menu.getChildAt(i).findViewById(R.id.tv_custommenu_name);
			assertEquals(titles[i], name.getText().toString());
			// Index 2 of getCompoundDrawables is the right-hand drawable. Only entries with a
			// submenu carry it, so entries 0 and 1 have one and entry 2 does not.
			assertEquals(i < 2, name.getCompoundDrawables()[2] != null);
		}

		menu.getChildAt(0).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		LinearLayout items = (LinearLayout) popup.getContentView().findViewById(R.id.layout_pop_menu);
		assertEquals(4, items.getChildCount());
		assertEquals(Color.BLACK, ((ColorDrawable) items.getBackground()).getColor());
		assertEquals("居然服务", ((TextView) items.getChildAt(0).findViewById(R.id.pop_item_textView)).getText().toString());
		// Every popup row except the last has a divider line, so row 2 shows it and row 3 hides
		// it.
		assertEquals(View.VISIBLE, items.getChildAt(2).findViewById(R.id.pop_item_line).getVisibility());
		assertEquals(View.GONE, items.getChildAt(3).findViewById(R.id.pop_item_line).getVisibility());
		// Clicking a submenu row shows its toast and must close the popup.
		items.getChildAt(1).performClick();
		assertEquals("子菜单点击事件", ShadowToast.getTextOfLatestToast());
		assertFalse(popup.isShowing());

		menu.getChildAt(2).performClick();
		assertEquals(BaseActivity.class.getName(),
				shadowOf(official).getNextStartedActivity().getComponent().getClassName());
		// The plain entry starts exactly one activity.
		assertNull(shadowOf(official).getNextStartedActivity());

		official.findViewById(R.id.layout_exchange).performClick();
		assertEquals(GYJLocationActivity.class.getName(),
				shadowOf(official).getNextStartedActivity().getComponent().getClassName());

		// RoboMenu stands in for a real menu so that onCreateOptionsMenu has something to inflate
		// into.
		Menu options = new RoboMenu(official);
		assertTrue(official.onCreateOptionsMenu(options));
		assertEquals(official.getString(R.string.action_settings),
				options.findItem(R.id.action_settings).getTitle().toString());
	}
}
