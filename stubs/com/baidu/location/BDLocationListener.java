package com.baidu.location;

/**
 * 定位SDK的替代类（replacement）：接收定位结果的监听器。
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
