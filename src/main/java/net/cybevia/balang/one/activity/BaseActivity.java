/*
 * Hosts a full-screen WebView page with a scan button, pull-to-refresh, a back-to-top button and
 * back-key navigation through page history. onCreate sets the layout and then init runs four setup
 * steps, where handlePullDownRefresh must come before handleWebView because the latter styles
 * pullDownRefresh and hands it to the WebViewClient. Scan results return through onActivityResult
 * under Javascript.QRCODE_REQUEST_CODE and are passed into the page by loading a javascript: URL
 * that calls returnQRCodeInfo. A Javascript object is exposed to page scripts as the global
 * "GOLD".
 */
package net.cybevia.balang.one.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import net.cybevia.balang.R;
import net.cybevia.balang.extra.zxing.activity.MipcaActivityCapture;
import net.cybevia.balang.one.common.CustomWebChromeClient;
import net.cybevia.balang.one.common.CustomWebViewClient;
import net.cybevia.balang.one.common.Javascript;

import org.json.JSONObject;

/**
 * 提供webview的基类
 */
public class BaseActivity extends Activity {

	protected ImageButton qrcodeBtn; // 扫一扫

	protected SwipeRefreshLayout pullDownRefresh; // 下拉刷新

	protected WebView htmlContainer_webView; // html容器

	protected ImageButton backTop; // 返回顶部

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is set, so this has to stay ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标志栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏显示

		setContentView(R.layout.main_layout_);
		// Runs after setContentView because every handler looks up its views in the inflated
		// layout.
		init();
	}

	/**
	 * Initialize something
	 */
	protected void init() {
		handleQRCode();
		// Must run before handleWebView, which dereferences pullDownRefresh; the listener only
		// reads htmlContainer_webView when a refresh fires, by which time it is assigned.
		handlePullDownRefresh();
		handleWebView();
		handleBackTop();
	}

	/**
	 * 处理扫一扫
	 */
	protected void handleQRCode() {
		qrcodeBtn = (ImageButton) findViewById(R.id.qrcode);
		// 打开扫描界面扫描条形码或二维码
		qrcodeBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent openCameraIntent = new Intent();
				openCameraIntent.setClass(BaseActivity.this,
						MipcaActivityCapture.class);
				// With CLEAR_TOP, a scanner already in the task is brought forward with the
				// activities above it cleared, rather than stacked again.
				openCameraIntent
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// The same request code is matched in onActivityResult to route the scan result
				// back to the page.
				startActivityForResult(openCameraIntent, Javascript.QRCODE_REQUEST_CODE);
			}
		});
	}

	/**
	 * 处理下拉刷新
	 */
	protected void handlePullDownRefresh() {
		pullDownRefresh = (SwipeRefreshLayout) this
				.findViewById(R.id.pullDownRefresh);
		pullDownRefresh.setOnRefreshListener(new OnRefreshListener() {

			public void onRefresh() {
				// 通过该方式实现实时刷新页面
				htmlContainer_webView.loadUrl(htmlContainer_webView.getUrl());
			}
		});
	}

	/**
	 * 处理webview
	 */
	protected void handleWebView() {
		htmlContainer_webView = (WebView) findViewById(R.id.htmlContainer_webView);
		// 设置pull down刷新样式
		pullDownRefresh.setColorScheme(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);

		// 去除滚动边框
		htmlContainer_webView
				.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings webSettings = htmlContainer_webView.getSettings();
		// 允许JavaScript执行
		webSettings.setJavaScriptEnabled(true);
		// 允许JavaScript打开新页面
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置WebChromeClient
		htmlContainer_webView.setWebChromeClient(new CustomWebChromeClient(
				this, null));
		// 设置WebViewClient
		htmlContainer_webView.setWebViewClient(new CustomWebViewClient(this,
				pullDownRefresh, null));

		// 加载目标页面
		htmlContainer_webView.loadUrl("https://www.mall.example/mobile");

		// 创建Java实例
		Javascript javascript = new Javascript(this);
		// 设置容器
		javascript.setHtmlContainer_webView(htmlContainer_webView);
		// 向WebView添加Java接口
		htmlContainer_webView.addJavascriptInterface(javascript, "GOLD");
	}

	/**
	 * 处理返回顶部按钮
	 */
	protected void handleBackTop() {
		backTop = (ImageButton) findViewById(R.id.backTop);
		backTop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// At the top already nothing happens; otherwise pageUp(true) jumps straight to the
				// top rather than one page.
				if (htmlContainer_webView.getScrollY() != 0) {
					htmlContainer_webView.pageUp(true);
				}
			}
		});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理扫描结果（在界面上显示）
		switch (requestCode) {
		case Javascript.QRCODE_REQUEST_CODE:
			// Cancelled or failed scans are ignored, so the page gets no callback in that case.
			if (resultCode == RESULT_OK) {
				Bundle bundle = data.getExtras();
				// The raw text is shown in a toast, then quoted for the script call: scanned ab"c
				// becomes returnQRCodeInfo("ab\"c"), and a missing result becomes the string
				// "null" through String.valueOf.
				Toast.makeText(BaseActivity.this, bundle.getString("result"),
						Toast.LENGTH_LONG).show();
				// 扫描结果作为转义后的字符串字面量传给页面
				htmlContainer_webView.loadUrl("javascript:returnQRCodeInfo("
						+ JSONObject.quote(String.valueOf(bundle.getString("result"))) + ")");
			}
			break;
		default:
			break;
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// The null check covers a back press arriving before handleWebView has assigned the field.
		if (htmlContainer_webView != null) {
			// Back walks the page history first; the activity only closes once there is nothing
			// left to go back to.
			if (htmlContainer_webView.canGoBack()) {
				htmlContainer_webView.goBack();
			} else {
				super.onBackPressed(); // make sure to call the super method so
										// that the back button
										// still works if there's no history
			}
		} else {
			super.onBackPressed();
		}
	}

}
