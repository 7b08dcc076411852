package com.switfpass.pay;

/**
 * 支付SDK的替代类（replacement）：只保留应用用到的交易类型常量。
 */
public class MainApplication {

    // 微信APP支付的交易类型
    public static final String WX_APP_TYPE = "pay.weixin.app";
}
