/*
 * Holds the Baidu location mode and coordinate type used by the location screen, two fixed
 * building coordinates, and distance and radius checks. Each method wraps raw doubles in LatLng
 * and delegates to DistanceUtil or SpatialRelationUtil. The building arrays store longitude first,
 * but LatLng takes latitude first, so every conversion swaps the order.
 */
package net.cybevia.balang.one.checkin;

import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;

public class GYJLocationConfig {

	/**
	 * 百度LocationClientOption相关属性定义
	 */
	public static final LocationClientOption.LocationMode GYJ_LOCTION_MODE = LocationClientOption.LocationMode.Hight_Accuracy;

	// 百度定位返回类型为加密后的类型，支持设置返回坐标类型,百度地图: bd09ll 百度墨卡托坐标: bd09 国测局经纬度坐标: gcj02
	public static final String GYJ_LOCTION_COORTYPE = "bd09ll";
	
	/**
	 * 开发楼坐标 {经度, 纬度}
	 */
	public static final double[] LOCATION_DEVELOPMENT_BUILDING = new double[]{120.170496,30.292083};

	/**
	 * 行政楼坐标 {经度, 纬度}
	 */
	public static final double[] LOCATION_ADMINISTRATION_BUILDING = new double[]{120.17431,30.293136};

	/**
	 * 计算两个点地址之间的距离
	 * @param lontitude1 经度
	 * @param latitude1 纬度
	 * @param lontitude2
	 * @param latitude2
	 * @return double 单位米
	 */
	public static double getDistance(double lontitude1,double latitude1,double lontitude2,double latitude2){
		// Arguments are reversed on purpose: LatLng wants latitude, then longitude.
		LatLng p1LL = new LatLng(latitude1, lontitude1);
		LatLng p2LL = new LatLng(latitude2, lontitude2);
		return DistanceUtil.getDistance(p1LL, p2LL);
	}
	
	public static double getDistanceFromDevlelp(double longitude,double latitude){
		LatLng p1LL = new LatLng(latitude,longitude);
		// Measures against the development building, whereas isNearBuliding tests the
		// administration building.
		LatLng p2LL = new LatLng(LOCATION_DEVELOPMENT_BUILDING[1],LOCATION_DEVELOPMENT_BUILDING[0]);
		return DistanceUtil.getDistance(p1LL, p2LL);
	}
	
	/**
	 * 判断是否在大楼100米范围内
	 * @param longitude
	 * @param latitude
	 * @return boolean
	 */
	public static boolean isNearBuliding(double longitude,double latitude){
		LatLng pCenter = new LatLng(LOCATION_ADMINISTRATION_BUILDING[1], LOCATION_ADMINISTRATION_BUILDING[0]);
		LatLng pt = new LatLng(latitude, longitude);
		// The radius is 100, matching the documented 100-metre range, and the centre is the
		// administration building.
		return SpatialRelationUtil.isCircleContainsPoint(pCenter, 100, pt);
	}
}
