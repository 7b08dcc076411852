package com.baidu.mapapi.model;

/**
 * 地图SDK的替代类（replacement）：经纬度坐标点。
 */
public class LatLng {

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
