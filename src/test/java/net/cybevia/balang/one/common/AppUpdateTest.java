/*
 * Runs the update check end to end against a LocalServer on 127.0.0.1. A JVM-wide system property
 * points the check at that server, and the check is started through the GOLD object that Home's
 * WebView exposes to its page. checkUpdate waits for the request and then pumps the main looper so
 * the reply can be handled. One case answers with a newer version and follows the dialog to the
 * install intent; the other answers with the same version and expects no dialog.
 */
package net.cybevia.balang.one.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import java.io.File;

import net.cybevia.balang.LocalServer;
import net.cybevia.balang.R;
import net.cybevia.balang.one.activity.BaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Update check through GOLD.checkUpdate on Home, against an app-info server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

	/**
	 * Set by checkUpdate, so each test must call it before reading started activities from home.
	 */
	private BaseActivity home;

	@After
	public void forgetServer() {
		// System properties outlive a test, so a later test would otherwise still point at this
		// test's closed server.
		System.clearProperty(AppUpdate.APP_INFO_URL_PROPERTY);
	}

	/** Points the update check at server, runs it from the page and waits until the server has answered. */
	private void checkUpdate(LocalServer server) throws Exception {
		System.setProperty(AppUpdate.APP_INFO_URL_PROPERTY, server.url("/appInfo"));
		home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		((Javascript) shadowOf((WebView) home.findViewById(R.id.htmlContainer_webView))
				.getJavascriptInterface("GOLD")).checkUpdate();
		// The request arrives on another thread, so this polls up to 1000 × 10 ms, about 10 s, for
		// it.
		for (int i = 0; i < 1000 && server.requests.isEmpty(); i++) {
			Thread.sleep(10);
		}
		// This gives a fixed half second of looper pumping instead of waiting on a condition,
		// because in the same-version case nothing visible happens.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// Passing the request as the message makes a failure print what was actually sent.
		assertTrue(server.requests.get(0), server.requests.get(0).contains("clientVersion\"")
				&& server.requests.get(0).contains("1.0"));
	}

	@Test
	public void newerVersionAsksThenDownloadsAndInstalls() throws Exception {
		// The apk server is opened first so that its URL can go into the app-info reply, and
		// try-with-resources closes both servers even when an assert fails.
		try (LocalServer apk = new LocalServer("/app.apk", "apk".getBytes());
				LocalServer info = new LocalServer("/appInfo", ("{\"latestVersion\":\"2.0\","
						+ "\"versionDescription\":\"新功能\",\"downloadUrl\":\"" + apk.url("/app.apk") + "\"}")
						.getBytes("UTF-8"))) {
			checkUpdate(info);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Intent install = null;
			// The download runs off the main thread, so this polls about 10 s for the install
			// intent to be started.
			for (int i = 0; i < 1000 && install == null; i++) {
				Thread.sleep(10);
				ShadowLooper.idleMainLooper();
				install = shadowOf(home).getNextStartedActivity();
			}
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			// The intent's data path must name a file that already exists on disk, that is, the
			// downloaded one.
			assertTrue(new File(install.getData().getPath()).exists());
		}
	}

	@Test
	public void sameVersionAsksNothing() throws Exception {
		try (LocalServer info = new LocalServer("/appInfo", "{\"latestVersion\":\"1.0\"}".getBytes())) {
			checkUpdate(info);
			// A null result means no dialog was shown in this test at all, not merely a dismissed
			// one.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
	}
}
