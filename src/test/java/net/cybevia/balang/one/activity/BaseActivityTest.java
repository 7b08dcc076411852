/*
 * Checks the home activity, which is built fresh before each test. It covers the full-screen
 * window, the start page with JavaScript on, the custom clients and the GOLD bridge, pull-down
 * reload, back-to-top, back-key history and the bridge calls that change the page or open the
 * scanner.
 */
package net.cybevia.balang.one.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.WindowManager;
import android.webkit.WebView;

import net.cybevia.balang.R;
import net.cybevia.balang.extra.zxing.activity.MipcaActivityCapture;
import net.cybevia.balang.one.common.CustomWebChromeClient;
import net.cybevia.balang.one.common.CustomWebViewClient;
import net.cybevia.balang.one.common.Javascript;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Home: the WebView page, refresh, back to top, back key and GOLD.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	private BaseActivity home;
	private WebView webView;
	private ShadowWebView shadowWebView;

	@Before
	public void startHome() {
		home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		webView = (WebView) home.findViewById(R.id.htmlContainer_webView);
		shadowWebView = shadowOf(webView);
	}

	@Test
	public void opensMallPageFullScreenWithBridge() {
		assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals("https://www.mall.example/mobile", shadowWebView.getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(shadowWebView.getWebChromeClient() instanceof CustomWebChromeClient);
		assertTrue(shadowWebView.getWebViewClient() instanceof CustomWebViewClient);
		assertTrue(shadowWebView.getJavascriptInterface("GOLD") instanceof Javascript);

		// A clicked link must load in the same WebView and show up as its last loaded URL.
		shadowWebView.getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.mall.example/item/1");
		assertEquals("http://www.mall.example/item/1", shadowWebView.getLastLoadedUrl());
	}

	@Test
	public void pullDownReloadsAndStopsWhenLoaded() {
		SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.pullDownRefresh);
		// This adds a history entry without calling loadUrl, as if the page had navigated by
		// itself. The reload must then reload that entry rather than the start page.
		shadowWebView.pushEntryToHistory("http://www.mall.example/item/2"); // the page moved on by itself
		refresh.setRefreshing(true);
		// The refresh listener has no public getter, so it is read from SwipeRefreshLayout's
		// private field and called directly, as a pull would call it.
		ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
		assertEquals("http://www.mall.example/item/2", shadowWebView.getLastLoadedUrl());
		// Refreshing stays on after the reload and is turned off only by onPageFinished.
		assertTrue(refresh.isRefreshing());
		shadowWebView.getWebViewClient().onPageFinished(webView, webView.getUrl());
		assertFalse(refresh.isRefreshing());
	}

	/** The host's WebView does not scroll pages: this records the page-up instead. */
	@Implements(WebView.class)
	public static class ShadowPagingWebView extends ShadowWebView {
		/**
		 * Stays null while pageUp has never been called.
		 */
		Boolean pageUpTop;

		@Implementation
		protected boolean pageUp(boolean top) {
			pageUpTop = top;
			return true;
		}
	}

	@Test
	@Config(shadows = ShadowPagingWebView.class)
	public void backTopPagesUpOnlyWhenScrolled() {
		ShadowPagingWebView paging = Shadow.extract(webView);
		home.findViewById(R.id.backTop).performClick();
		// At scroll position 0 the button does nothing. After scrolling 500 pixels it pages up
		// with top set to true, which goes all the way to the top.
		assertNull(paging.pageUpTop);
		webView.scrollTo(0, 500);
		home.findViewById(R.id.backTop).performClick();
		assertEquals(Boolean.TRUE, paging.pageUpTop);
	}

	@Test
	public void backGoesThroughHistoryThenLeaves() {
		shadowWebView.pushEntryToHistory("http://www.mall.example/mobile");
		shadowWebView.pushEntryToHistory("http://www.mall.example/item/1");
		home.onBackPressed();
		// With two history entries, the first back steps back once in the WebView and keeps the
		// activity open. The second back finds no earlier entry and finishes the activity.
		assertEquals(1, shadowWebView.getGoBackInvocations());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void goldChangesUrlAndOpensScanner() {
		Javascript gold = (Javascript) shadowWebView.getJavascriptInterface("GOLD");
		gold.changeUrl("http://www.mall.example/cart");
		assertEquals("http://www.mall.example/cart", shadowWebView.getLastLoadedUrl());
		gold.changeUrl();
		// The no-argument changeUrl loads a fixed default address.
		assertEquals("https://www.baidu.com", shadowWebView.getLastLoadedUrl());

		gold.qrCode();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(MipcaActivityCapture.class.getName(), scan.intent.getComponent().getClassName());
		// The bridge and the scan button both start the scanner with request code 1.
		assertEquals(1, scan.requestCode);
		home.findViewById(R.id.qrcode).performClick();
		assertEquals(1, shadowOf(home).getNextStartedActivityForResult().requestCode);
	}
}
