package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图SDK的替代类（replacement）：点是否在圆内。
 */
public class SpatialRelationUtil {

    public static boolean isCircleContainsPoint(LatLng center, int radius, LatLng point) {
        return DistanceUtil.getDistance(center, point) <= radius;
    }
}
