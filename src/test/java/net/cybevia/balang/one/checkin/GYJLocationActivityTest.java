/*
 * Covers the check-in page and the distance helpers it relies on. The first test sets the location
 * that LocationClient hands out, starts the client from the button and checks its options and the
 * text the listener writes. It then moves the location and stops the client, first with the button
 * and then through the lifecycle. The second test checks the distance between the buildings and
 * the edge of the hundred-metre circle.
 */
package net.cybevia.balang.one.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.concurrent.TimeUnit;

import net.cybevia.balang.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Location check-in and the distances it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class GYJLocationActivityTest {

	private static final double[] ADMIN = GYJLocationConfig.LOCATION_ADMINISTRATION_BUILDING;

	private static BDLocation fix(double longitude, double latitude, String address) {
		BDLocation location = new BDLocation();
		location.setTime("2026-12-15 10:00:00");
		location.setLongitude(longitude);
		location.setLatitude(latitude);
		location.setAddrStr(address);
		return location;
	}

	@After
	public void clearFix() {
		// The location is held statically, so it is cleared after each test to keep it out of the
		// next one.
		LocationClient.setLocation(null);
	}

	@Test
	public void buttonStartsAndStopsClientThatShowsFixes() {
		ActivityController<GYJLocationActivity> controller = Robolectric.buildActivity(GYJLocationActivity.class).setup();
		GYJLocationActivity page = controller.get();
		Button button = (Button) page.findViewById(R.id.addfence);
		TextView info = (TextView) page.findViewById(R.id.textView1);
		LocationClient client = ReflectionHelpers.getField(page, "mLocationClient");
		assertEquals("开始定位", button.getText().toString());

		LocationClient.setLocation(fix(ADMIN[0], ADMIN[1], "行政楼"));
		button.performClick();
		assertEquals("停止定位", button.getText().toString());
		assertTrue(client.isStarted());
		LocationClientOption option = client.getLocOption();
		assertEquals("bd09ll", option.getCoorType());
		assertEquals(3000, option.getScanSpan());
		assertTrue(option.isNeedAddress());
		// This lets the first fix reach the listener. The administration building lies about 384 m
		// from the development building and counts as near, so the text ends with 是.
		ShadowLooper.idleMainLooper();
		String shown = info.getText().toString();
		assertTrue(shown, shown.contains(String.valueOf(ADMIN[1])) && shown.contains("行政楼")
				&& shown.contains("距开发楼 : 384米") && shown.endsWith("是"));

		LocationClient.setLocation(fix(ADMIN[0], ADMIN[1] + 0.009, null)); // about 1 km north
		// Advancing 3000 ms, one scan span, delivers the next fix. 0.009 degrees of latitude is
		// about 0.009 * 111195 = 1001 m, well outside the circle, and because the fix has no
		// address the address line is left out.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		shown = info.getText().toString();
		assertTrue(shown, shown.endsWith("否") && !shown.contains("地址"));

		button.performClick();
		assertEquals("开始定位", button.getText().toString());
		assertFalse(client.isStarted());

		// After a restart, pause and stop alone must also stop the client.
		button.performClick();
		controller.pause().stop();
		assertFalse(client.isStarted());
	}

	@Test
	public void distancesAndHundredMetreCircle() {
		double[] dev = GYJLocationConfig.LOCATION_DEVELOPMENT_BUILDING;
		assertEquals(384, GYJLocationConfig.getDistance(dev[0], dev[1], ADMIN[0], ADMIN[1]), 2);
		assertEquals(0, GYJLocationConfig.getDistanceFromDevlelp(dev[0], dev[1]), 0.01);
		assertEquals(384, GYJLocationConfig.getDistanceFromDevlelp(ADMIN[0], ADMIN[1]), 2);

		// This is one metre of latitude in degrees, because a sphere of radius 6371 km gives
		// 6371000 * π / 180 ≈ 111195 m per degree. Offsets of 95 m and 105 m therefore fall just
		// inside and just outside the 100 m limit.
		double metreOfLatitude = 1 / 111195.0;
		assertTrue(GYJLocationConfig.isNearBuliding(ADMIN[0], ADMIN[1] + 95 * metreOfLatitude));
		assertFalse(GYJLocationConfig.isNearBuliding(ADMIN[0], ADMIN[1] + 105 * metreOfLatitude));
		assertFalse(GYJLocationConfig.isNearBuliding(dev[0], dev[1]));
	}
}
