/*
 * Drives a full scan starting from the home page. The scan button starts the capture activity for
 * a result, synthetic frames go in through the camera shadow, and the returned text is fed back to
 * the home page. The second test checks that leaving with back returns nothing.
 */
package net.cybevia.balang.extra.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;
import java.util.Collections;

import net.cybevia.balang.R;
import net.cybevia.balang.one.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * QR scan: Home's scan button, a camera frame decoded, the text back in Home's page.
 */
@RunWith(RobolectricTestRunner.class)
public class MipcaActivityCaptureTest {

	/** An NV21 640x480 preview frame, white, with the QR code of text (if any) in it. */
	private static byte[] frame(String text) throws Exception {
		// NV21 holds a full-size luminance plane followed by a half-size interleaved chroma plane,
		// so the frame is 640*480*3/2 = 460800 bytes.
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		// 128 is neutral chroma, which leaves the frame colourless; the next fill makes the
		// luminance plane white.
		Arrays.fill(nv21, (byte) 128);
		Arrays.fill(nv21, 0, 640 * 480, (byte) 255);
		if (text != null) {
			// The UTF-8 hint lets the code carry the Chinese characters of the test text.
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400,
					Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
			for (int y = 0; y < 400; y++) {
				for (int x = 0; x < 400; x++) {
					if (code.get(x, y)) {
						// Dark modules become black pixels offset 120 across and 40 down. That
						// centres the 400-pixel code, since (640 - 400) / 2 = 120 and (480 - 400)
						// / 2 = 40.
						nv21[(y + 40) * 640 + x + 120] = 0;
					}
				}
			}
		}
		return nv21;
	}

	@Test
	public void scannedTextReachesHomePage() throws Exception {
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		home.findViewById(R.id.qrcode).performClick();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();

		// setup runs create, start and resume, so the camera is open and previewing before any
		// frame is sent.
		ActivityController<MipcaActivityCapture> controller = Robolectric.buildActivity(
				MipcaActivityCapture.class, scan.intent).setup();
		MipcaActivityCapture capture = controller.get();
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		assertTrue(shadowOf(camera).isPreviewing());

		// A blank frame must leave the activity running; only the second frame carries a code.
		shadowOf(camera).invokePreviewCallback(frame(null));
		assertFalse(capture.isFinishing());
		shadowOf(camera).invokePreviewCallback(frame("hello 你好"));
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		Intent result = shadowOf(capture).getResultIntent();
		controller.pause().stop().destroy();
		assertTrue(shadowOf(camera).isReleased());

		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, result);
		assertEquals("hello 你好", ShadowToast.getTextOfLatestToast());
		WebView page = (WebView) home.findViewById(R.id.htmlContainer_webView);
		assertEquals("javascript:returnQRCodeInfo(\"hello 你好\")", shadowOf(page).getLastLoadedUrl());

		// A quote in the scanned text must reach the page escaped with a backslash, so the text
		// stays a single string argument of returnQRCodeInfo.
		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK,
				new Intent().putExtra("result", "a\"); alert(\"x"));
		assertEquals("javascript:returnQRCodeInfo(\"a\\\"); alert(\\\"x\")", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void backReturnsNothing() {
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		WebView page = (WebView) home.findViewById(R.id.htmlContainer_webView);
		home.findViewById(R.id.qrcode).performClick();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan.intent).setup().get();
		capture.onBackPressed();
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());

		// After back the result is RESULT_CANCELED with no data, and the page keeps its start
		// address.
		shadowOf(home).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		assertEquals("https://www.mall.example/mobile", shadowOf(page).getLastLoadedUrl());
	}
}
