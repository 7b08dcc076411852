package com.switfpass.pay.utils;

/**
 * 支付SDK的占位类（stand-in）：代替支付网关。默认按未受理的订单作答（status不为0），
 * 只有测试自己调用setAnswer才会换成别的应答；null表示网关没有应答。
 */
public class Util {

    public static final String NOT_ACCEPTED = "<xml><status>400</status><message>order not accepted</message></xml>";

    private static String answer = NOT_ACCEPTED;

    private static String lastRequest;

    /**
     * The url is ignored here, whereas the SDK's httpPost posts the entity to it.
     */
    public static byte[] httpPost(String url, String entity) {
        lastRequest = entity;
        return answer == null ? null : answer.getBytes();
    }

    public static void setAnswer(String xml) {
        answer = xml;
    }

    public static String getLastRequest() {
        return lastRequest;
    }
}
