/*
 * Holds the merchant id, app id, notify and gateway addresses and signing key that WXPay puts into
 * and signs with each order. Also provides helpers for random strings and URL encoding.
 */
package net.cybevia.balang.one.util;

import com.switfpass.pay.utils.MD5;

import java.net.URLEncoder;
import java.util.Random;

public class CommonUtil {

    //威富通平台MCH_ID
    public static final String MCH_ID = "YOUR_MCH_ID";
    //威富通为商户平台分配的appId
    public static final String APP_ID = "YOUR_APP_ID";

    //通知地址，异步接收支付结果
    public static final String NOTIFY_URL = "http://zhifu.dev.swiftpass.cn/spay/notify";
    //访问地址
    public static final String VISIT_URL = "https://pay.swiftpass.cn/pay/gateway";

    //威富通为商户平台分配的密钥
    public static final String WFT_KEY = "YOUR_WFT_KEY";

    /**
     * Digest of a random integer from 0 to 9999 written as decimal text; a new Random is made on
     * each call.
     */
    public static String genNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    public static String genOutTradNo() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Returns the input unchanged if encoding throws. A null input makes encode throw, and the
     * method then returns null.
     */
    public static String urlEncode(String str) {
        String ret = str;
        try {
            ret = URLEncoder.encode(str, "UTF-8");
            return ret;
        } catch (Throwable execption) {
            return ret;
        }
    }

}
