/*
 * A screen that starts and stops Baidu positioning from one button and shows results in a
 * scrolling text view. onCreate builds a LocationClient, registers a GYJLocationListener on it,
 * initialises the map SDK and wires the button. On each press, initLocation applies options that
 * are built once per instance. The button label is then compared with the start string to decide
 * between start() and stop(), so the label is the only record of whether the client is running.
 * The text view sits in a static field so that it can be reached outside this instance.
 */
package net.cybevia.balang.one.checkin;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;

import net.cybevia.balang.R;

/**
 * 百度定位页面，点击按钮开始或停止定位
 */
public class GYJLocationActivity extends Activity {

	private LocationClient mLocationClient;

	private LocationClientOption mLocationClientOption;

	private GYJLocationListener mLocationListener;

	/**
	 * Static, so it outlives this instance; onDestroy clears it only while it still belongs to
	 * this activity.
	 */
	public static TextView mLocationInfoText;

	private Button mstartButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location);
		// 定义Client
		mLocationListener = new GYJLocationListener();
		mLocationClient = new LocationClient(getApplicationContext());
		mLocationClient.registerLocationListener(mLocationListener);
		SDKInitializer.initialize(getApplicationContext());
		mLocationInfoText = (TextView) findViewById(R.id.textView1);
		mLocationInfoText.setMovementMethod(ScrollingMovementMethod.getInstance());
		mstartButton = (Button) findViewById(R.id.addfence);
		mstartButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Runs before the branch, so options are also reapplied when the press stops the
				// client.
				initLocation();
				// If the start string resource and the label ever differ in text, every press
				// takes the stop branch.
				if (mstartButton.getText().equals(getString(R.string.startlocation))) {
					mLocationClient.start();
					mstartButton.setText(getString(R.string.stoplocation));

				} else {
					mLocationClient.stop();
					mstartButton.setText(getString(R.string.startlocation));
				}
			}
		});

	}

	@Override
	protected void onStop() {

		// 终止Client服务
		mLocationClient.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// 释放静态引用，避免持有已销毁的页面
		if (mLocationInfoText != null && mLocationInfoText.getContext() == this) {
			mLocationInfoText = null;
		}
		super.onDestroy();
	}

	/*
	 * 设置LocationClient的属性
	 */
	private void initLocation() {
		// Built lazily on the first press and reused afterwards, so changes here apply only to a
		// new instance.
		if (mLocationClientOption == null) {
			// 创建一个后设置相关属性（可以不设置，使用默认）
			mLocationClientOption = new LocationClientOption();
			mLocationClientOption.setLocationMode(GYJLocationConfig.GYJ_LOCTION_MODE);
			mLocationClientOption.setCoorType(GYJLocationConfig.GYJ_LOCTION_COORTYPE);
			mLocationClientOption.setScanSpan(3000);
			// 设置需要地址信息
			mLocationClientOption.setIsNeedAddress(true);
			mLocationClientOption.setOpenGps(true);
			mLocationClientOption.setLocationNotify(true);
			// stop时不杀死定位进程
			mLocationClientOption.setIgnoreKillProcess(true);
		}
		// 将上面设置的属性赋给LocationClient
		mLocationClient.setLocOption(mLocationClientOption);
	}

}
