package com.switfpass.pay.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 支付SDK的替代类（replacement）：十六进制的MD5摘要。
 */
public class MD5 {

    public static String md5s(String plainText) {
        return getMessageDigest(plainText.getBytes(Charset.forName("UTF-8")));
    }

    public static String getMessageDigest(byte[] buffer) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(buffer)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
