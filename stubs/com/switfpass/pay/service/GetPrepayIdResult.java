package com.switfpass.pay.service;

import com.switfpass.pay.utils.XmlUtils;

import java.util.Map;

/**
 * 支付SDK的替代类（replacement）：预下单应答的解析结果。
 */
public class GetPrepayIdResult {

    public String status;

    public String tokenId;

    public void parseFrom(String content) {
        try {
            Map<String, String> map = XmlUtils.parse(content);
            status = map.get("status");
            tokenId = map.get("token_id");
        } catch (Exception e) {
            status = null;
            tokenId = null;
        }
    }
}
