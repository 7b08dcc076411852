package com.baidu.mapapi;

import android.content.Context;

/**
 * 地图SDK的占位类（stand-in）：初始化不做任何事。
 */
public class SDKInitializer {

    /**
     * Does nothing here, unlike the Baidu map SDK, whose initialize sets up the SDK before map
     * components are used.
     */
    public static void initialize(Context context) {
    }
}
