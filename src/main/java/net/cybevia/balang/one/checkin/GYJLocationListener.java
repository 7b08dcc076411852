/*
 * Formats each location fix into a text block and writes it to the location page's static text
 * view. The block holds the time, the coordinates, the address if present, the distance to the
 * development building rounded to whole metres, and whether the fix lies within the hundred-metre
 * circle.
 */
package net.cybevia.balang.one.checkin;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位结果监听，把定位信息和是否在大楼100米范围内显示在页面上
 */
public class GYJLocationListener implements BDLocationListener {

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null text view means there is no page view to write into, so the fix is dropped.
		if (location == null || GYJLocationActivity.mLocationInfoText == null) {
			return;
		}
		double longitude = location.getLongitude();
		double latitude = location.getLatitude();
		StringBuffer sb = new StringBuffer(256);
		sb.append("时间 : ").append(location.getTime());
		sb.append("\n纬度 : ").append(latitude);
		sb.append("\n经度 : ").append(longitude);
		if (location.getAddrStr() != null) {
			sb.append("\n地址 : ").append(location.getAddrStr());
		}
		sb.append("\n距开发楼 : ")
				.append(Math.round(GYJLocationConfig.getDistanceFromDevlelp(longitude, latitude)))
				.append("米");
		sb.append("\n在大楼100米范围内 : ")
				.append(GYJLocationConfig.isNearBuliding(longitude, latitude) ? "是" : "否");
		GYJLocationActivity.mLocationInfoText.setText(sb.toString());
	}
}
