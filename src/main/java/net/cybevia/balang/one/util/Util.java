/*
 * Static helpers that read the WebView's default User-Agent string and the app's label as the
 * package manager shows it.
 */
package net.cybevia.balang.one.util;

import android.content.Context;
import android.webkit.WebSettings;

public class Util {

	/**
	 * 与WebView相同的User-Agent
	 */
	public static String getUserAgent(Context context) {
		return WebSettings.getDefaultUserAgent(context);
	}

	/**
	 * 应用名称
	 */
	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}
}
