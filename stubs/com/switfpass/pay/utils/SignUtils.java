package com.switfpass.pay.utils;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付SDK的替代类（replacement）：按参数名排序拼接 k=v&k=v，用于签名。
 */
public class SignUtils {

    public static void buildPayParams(StringBuilder sb, Map<String, String> payParams, boolean encoding) {
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(payParams).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            String value = entry.getValue();
            if (encoding) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (Exception e) {
                    // 保留原值
                }
            }
            sb.append(entry.getKey()).append("=").append(value);
        }
    }
}
