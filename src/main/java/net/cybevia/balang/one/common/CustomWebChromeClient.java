/*
 * Mirrors the WebView's load progress, which runs from 0 to 100, onto an optional ProgressBar. The
 * activity argument is not kept.
 */
package net.cybevia.balang.one.common;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 显示页面加载进度
 */
public class CustomWebChromeClient extends WebChromeClient {

	private ProgressBar progressBar; // 加载进度，可为null

	public CustomWebChromeClient(Activity activity, ProgressBar progressBar) {
		super();
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (progressBar != null) {
			progressBar.setProgress(newProgress);
		}
	}
}
