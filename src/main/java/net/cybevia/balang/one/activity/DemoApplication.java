/*
 * Application subclass whose onCreate only runs the framework's default startup.
 */
package net.cybevia.balang.one.activity;

import android.app.Application;

public class DemoApplication extends Application {
	private static final String TAG = "JPush";

	@Override
	public void onCreate() {

		super.onCreate();
	}

}
