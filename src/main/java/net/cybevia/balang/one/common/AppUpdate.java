/*
 * Asks a server whether a newer app version exists and offers to install it. check sends the
 * installed versionName as a form parameter, and the reply is handled on the main looper. If
 * latestVersion differs from the installed version, a dialog opens; its confirm button downloads
 * the package on a worker thread and then opens the system installer from the UI thread.
 */
package net.cybevia.balang.one.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;

import net.cybevia.balang.one.bean.GlobalString;
import net.cybevia.balang.one.bean.RequestBean;
import net.cybevia.balang.one.http.GYJHttpClient;
import net.cybevia.balang.one.util.HttpUtil;
import net.cybevia.balang.one.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查更新：把当前版本提交给服务器，有新版本时询问用户，确认后下载并打开安装界面
 */
public class AppUpdate {

	// 应用信息地址，运行时可用系统属性 balang.appinfo.url 指向其它服务器
	public static final String APP_INFO_URL_PROPERTY = "balang.appinfo.url";

	public static final String APP_INFO_URL = "http://www.mall.example/mobile/appInfo";

	private Activity activity;

	public AppUpdate(Activity activity) {
		this.activity = activity;
	}

	public void check() {
		final String clientVersion = getVersionName();
		// When the system property is set, it replaces the built-in address; the property is read
		// again on every check.
		RequestBean request = new RequestBean(System.getProperty(APP_INFO_URL_PROPERTY, APP_INFO_URL));
		request.getParams().put(GlobalString.ATTRIBUTE_APPINFO_CLIENTVERSION, clientVersion);
		HttpUtil.httpConnect(activity, request, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Any what value other than 200 is ignored without a dialog or a log entry.
				if (msg.what != 200) {
					return;
				}
				try {
					JSONObject appInfo = new JSONObject((String) msg.obj);
					String latestVersion = appInfo.optString(GlobalString.ATTRIBUTE_APPINFO_LATESTVERSION);
					// Versions are compared only for inequality, not order. A client at "2.1"
					// whose server reports "2.0" still sees the dialog, and an empty version from
					// getVersionName differs from any non-empty latestVersion.
					if (!TextUtils.isEmpty(latestVersion) && !latestVersion.equals(clientVersion)) {
						showUpdateDialog(latestVersion,
								appInfo.optString(GlobalString.ATTRIBUTE_APPINFO_VERSIONDESCRIPTION),
								appInfo.optString(GlobalString.ATTRIBUTE_APPINFO_DOWNLOADURL));
					}
				} catch (JSONException e) {
					LogUtil.logE(e.toString());
				}
			}
		});
	}

	private String getVersionName() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}

	private void showUpdateDialog(String latestVersion, String versionDescription, final String downloadUrl) {
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本 " + latestVersion)
				.setMessage(versionDescription)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						download(downloadUrl);
					}
				})
				.setNegativeButton("以后再说", null)
				.show();
	}

	private void download(final String downloadUrl) {
		// The download call blocks, so it runs on its own thread, and the installer intent is
		// posted back to the UI thread afterwards.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final File apk = new GYJHttpClient(activity).downLoadFile(new RequestBean(downloadUrl));
				// A failed or missing download ends here without any message to the user.
				if (apk == null || !apk.exists()) {
					return;
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 打开安装界面
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						activity.startActivity(intent);
					}
				});
			}
		}).start();
	}
}
