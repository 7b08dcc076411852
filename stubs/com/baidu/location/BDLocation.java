package com.baidu.location;

/**
 * 定位SDK的替代类（replacement）：一次定位结果。
 */
public class BDLocation {

    private String time;

    private double latitude;

    private double longitude;

    private String addrStr;

    public BDLocation() {
    }

    public BDLocation(BDLocation location) {
        this.time = location.time;
        this.latitude = location.latitude;
        this.longitude = location.longitude;
        this.addrStr = location.addrStr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
