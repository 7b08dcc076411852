/*
 * Launches the app the way the launcher does. The package's launch intent names the activity from
 * the manifest, and that class is loaded by name, so the test follows whatever the manifest
 * declares. It then moves through the guide pages with the next button and the dots, and leaves
 * for home.
 */
package net.cybevia.balang.one.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import net.cybevia.balang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the manifest's launcher the way the host does and walks the welcome guide.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeViewPageTest {

	@Test
	public void launcherShowsGuidePagesAndOpensHome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("net.cybevia.balang");
		Activity guide = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		assertTrue(guide instanceof WelcomeViewPage);
		assertTrue(guide.getApplication() instanceof DemoApplication);

		ViewPager pager = (ViewPager) guide.findViewById(R.id.welcomeGuide);
		LinearLayout dots = (LinearLayout) guide.findViewById(R.id.dotsContainer);
		assertEquals(0, pager.getCurrentItem());
		// The current page's dot is disabled and every other dot is enabled, so on page 0 dot 0 is
		// off and dot 1 is on.
		assertFalse(dots.getChildAt(0).isEnabled());
		assertTrue(dots.getChildAt(1).isEnabled());

		pager.findViewById(R.id.next).performClick();
		// Runs the work the page change posted to the main looper before the page index and the
		// dots are read.
		ShadowLooper.idleMainLooper();
		assertEquals(1, pager.getCurrentItem());
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(1).isEnabled());

		dots.getChildAt(0).performClick();
		assertEquals(0, pager.getCurrentItem());
		assertFalse(dots.getChildAt(0).isEnabled());

		pager.setCurrentItem(1);
		pager.getChildAt(1).findViewById(R.id.go_to_main).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		// Opening home must also finish the guide.
		assertTrue(guide.isFinishing());
	}
}
