/*
 * Writes the first-run flag and the password through one activity, then reads them back through a
 * second, fresh activity. This shows the values live in shared storage and not in the Context that
 * wrote them.
 */
package net.cybevia.balang.one.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stored settings: kept for the next activity that reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomSharedPreferencesTest {

	@Test
	public void keepsPasswordAndFirstRunFlag() {
		Activity first = Robolectric.buildActivity(Activity.class).setup().get();
		// On a fresh run the flag reads true and the password reads null.
		assertTrue(CustomSharedPreferences.getIsFirst(first));
		assertNull(CustomSharedPreferences.getUserPassword(first));
		CustomSharedPreferences.putIsFirst(first, false);
		CustomSharedPreferences.putUserPassword(first, "e14fcd72fc01736928c70c08a0328de5");

		// A second activity instance is used so the read cannot come from state held by the first.
		Activity next = Robolectric.buildActivity(Activity.class).setup().get();
		assertFalse(CustomSharedPreferences.getIsFirst(next));
		assertEquals("e14fcd72fc01736928c70c08a0328de5", CustomSharedPreferences.getUserPassword(next));
	}
}
