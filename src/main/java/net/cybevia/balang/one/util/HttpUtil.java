/*
 * Runs one RequestBean through GYJHttpClient on a new background thread and reports back through
 * the caller's Handler. A non-empty response arrives as what=200 with the response string, and an
 * empty response or any exception arrives as what=-1 with a fixed connection-failure message. The
 * caller's handler therefore needs to branch on what.
 */
package net.cybevia.balang.one.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import net.cybevia.balang.one.bean.RequestBean;
import net.cybevia.balang.one.http.GYJHttpClient;

public class HttpUtil {

	/**
	 * 连接服务器
	 * 
	 * @param con
	 * @param request
	 * @param handler
	 */
	public static void httpConnect(final Context con, final RequestBean request, final Handler handler) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = null;
				try {
					GYJHttpClient httpConnection = new GYJHttpClient(con);
					String result = httpConnection.httpRequest(request);
					// 服务器返回的响应信息
					if (TextUtils.isEmpty(result)) {
						msg = handler.obtainMessage(-1, "无法连接服务器，请稍候再尝试！");
						handler.sendMessage(msg);
					} else {
						msg = handler.obtainMessage(200, result);
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					msg = handler.obtainMessage(-1, "无法连接服务器，请稍候再尝试！");
					handler.sendMessage(msg);
				}
			}
		}).start();
	}

}
