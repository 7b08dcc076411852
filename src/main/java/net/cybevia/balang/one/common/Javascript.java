/*
 * An object exposed to a WebView page. Methods marked @JavascriptInterface can be called from page
 * script; the rest are reachable only from Java. changeUrl loads a page into the web view set
 * through the setter and does nothing before one is set. qrCode opens the scanner for a result.
 * pay parses a JSON string into a map and hands it to GetPrepayIdTask. That task shows a progress
 * dialog and builds WXPay in onPreExecute, calls toPay in doInBackground away from the main
 * thread, and passes the result to payResult in onPostExecute.
 */
package net.cybevia.balang.one.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import java.util.Map;

import net.cybevia.balang.R;
import net.cybevia.balang.extra.zxing.activity.MipcaActivityCapture;
import net.cybevia.balang.one.pay.WXPay;
import net.cybevia.balang.one.util.CommonJSONParser;

public class Javascript {
	private Activity activity;
	private WebView htmlContainer_webView;
	/**
	 * The hosting activity receives the scan result in onActivityResult under this request code.
	 */
	public final static int QRCODE_REQUEST_CODE = 1;
	private AppUpdate autoUpdate = null;
	/**
	 * Leaves activity and autoUpdate unset, so the methods that use them need the Activity
	 * constructor.
	 */
	public Javascript() {
		super();
	}

	public Javascript(Activity activity) {

		super();
		this.activity = activity;
		autoUpdate = new AppUpdate(activity);
	}

	public void openQRCodeScan() {
		Intent intent = new Intent();
		intent.setClass(activity, MipcaActivityCapture.class);
		// If the scanner is already in the task, the activities above it are cleared instead of a
		// second copy being stacked.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivityForResult(intent, QRCODE_REQUEST_CODE);		
	}
	
	// 测试用方法
	@JavascriptInterface
	public void changeUrl(String param){
		Toast.makeText(activity, "js调用了java函数" + "SEEEE", Toast.LENGTH_SHORT)
		.show();
		if (htmlContainer_webView != null) {
			htmlContainer_webView.loadUrl(param);
		}
		
	}


	@JavascriptInterface
	public void changeUrl(){
		Toast.makeText(activity, "js调用了java函数" + "changeUrl", Toast.LENGTH_SHORT)
				.show();
		if (htmlContainer_webView != null) {
			htmlContainer_webView.loadUrl("https://www.baidu.com");
		}

	}

	@JavascriptInterface
	public void qrCode() {
		Toast.makeText(activity, "js调用了java函数" + "qrCode", Toast.LENGTH_SHORT)
				.show();
		openQRCodeScan();
	}

	/**
	 * 微信支付的方法
	 * @param json 用于微信支付预处理的参数
	 */
	@JavascriptInterface
	public void pay(String json) {
		Toast.makeText(activity, "js调用了java函数" + "pay" + json, Toast.LENGTH_SHORT)
		.show();
		CommonJSONParser commonJSONParser = new CommonJSONParser();
		// The parsed map is handed to the task as-is.
		Map<String, Object> params = commonJSONParser.parse(json);
		// 通过微信的支付id模式支付
		GetPrepayIdTask getPrepayId = new GetPrepayIdTask(params);
		getPrepayId.execute();
	}
	
	public WebView getHtmlContainer_webView() {
		return htmlContainer_webView;
	}

	public void setHtmlContainer_webView(WebView htmlContainer_webView) {
		this.htmlContainer_webView = htmlContainer_webView;
	}

	private class GetPrepayIdTask extends AsyncTask<Void, Void, Map<String,String>> {

		private ProgressDialog dialog;
		private WXPay pay;
		private Map<String,Object> params;
		

		/**
		 * Leaves params null, and that null is then passed into WXPay.
		 */
		public GetPrepayIdTask() {
			super();
			
		}

		public GetPrepayIdTask(Map<String,Object> params) {
			super();
			this.params=params;
		}

		@Override
		protected void onPreExecute() {
			// The dialog is created here on the main thread before the background step, and WXPay
			// is given it.
			dialog = ProgressDialog.show(activity, "", activity.getString(R.string.getting_prepayid), true);
			pay = new WXPay(params,activity,dialog);
		}

		@Override
		protected void onPostExecute(Map<String,String> result) {
			if (pay != null) {
				pay.payResult(result);
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

		}

		@Override
		protected Map<String,String> doInBackground(Void... params) {
			// Returns null when pay was never built; onPostExecute then skips payResult, because
			// it checks pay, not result.
			if (pay != null) {
				return pay.toPay();
			}
			return null;
		}

	}
	
	/**
	 * Needs the Activity constructor, since autoUpdate is null otherwise.
	 */
	public void checkUpdate() {
		autoUpdate.check();
	}
}
