package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

/**
 * 支付SDK的占位类（stand-in）：代替支付APP，不做任何支付，只记下最后一次收到的请求。
 */
public class PayPlugin {

    private static RequestMsg lastRequest;

    /**
     * Only records msg and starts no payment, unlike the payment SDK, which hands the request to
     * the payment app.
     */
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        lastRequest = msg;
    }

    public static RequestMsg getLastRequest() {
        return lastRequest;
    }
}
