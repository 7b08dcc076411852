/*
 * Keeps every navigation inside the same WebView and ties page loads to an optional progress bar
 * and pull-down refresh. The bar appears when a page starts and hides when it finishes, and
 * finishing also ends any refresh in progress.
 */
package net.cybevia.balang.one.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 在WebView内打开页面中的链接，页面加载完成后停止下拉刷新
 */
public class CustomWebViewClient extends WebViewClient {

	private SwipeRefreshLayout pullDownRefresh; // 下拉刷新，可为null

	private ProgressBar progressBar; // 加载进度，可为null

	public CustomWebViewClient(Activity activity,
			SwipeRefreshLayout pullDownRefresh, ProgressBar progressBar) {
		super();
		this.pullDownRefresh = pullDownRefresh;
		this.progressBar = progressBar;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 链接在当前WebView中打开
		view.loadUrl(url);
		// Returning true tells the WebView that the URL was handled here, so it does not load it a
		// second time. Every URL, whatever its scheme, goes to loadUrl.
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (pullDownRefresh != null) {
			pullDownRefresh.setRefreshing(false);
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}
}
