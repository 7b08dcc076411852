/*
 * Runs one app payment in two steps. toPay turns the caller's order fields into a signed XML
 * order, posts it to the gateway and parses the XML reply into a map. payResult takes that map,
 * closes the progress dialog, reports the outcome by Toast and, on success, passes the returned
 * token to the SDK's app-pay entry point. The params, activity and dialog all come from the
 * three-argument constructor. payResult works with the dialog and Toasts, so it belongs on the UI
 * thread.
 */
package net.cybevia.balang.one.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.switfpass.pay.service.GetPrepayIdResult;
import com.switfpass.pay.utils.MD5;
import com.switfpass.pay.utils.SignUtils;
import com.switfpass.pay.utils.Util;
import com.switfpass.pay.utils.XmlUtils;

import java.util.HashMap;
import java.util.Map;

import net.cybevia.balang.R;
import net.cybevia.balang.one.util.CommonUtil;

public class WXPay extends PayAbstract {
    private Activity activity;

    private ProgressDialog dialog;

    /**
     * Order fields read by getParams and payResult. They must hold out_trade_no, device_info,
     * body, mch_create_ip, notify_url and a numeric total_fee, or toString or parseDouble throws.
     */
    private Map<String, Object> params;

    public WXPay() {

    }

    public WXPay(Map<String, Object> params, Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.params = params;
    }

    @Override
    public Map<String, String> toPay() {
        // Stays null when the reply is empty or is not parseable XML, and payResult turns null
        // into the prepay-failure toast.
        Map<String, String> resMap = null;

        String xml = getParams();
        GetPrepayIdResult prepayIdResult = new GetPrepayIdResult();
        byte[] buf = Util.httpPost(CommonUtil.VISIT_URL, xml);
        if (buf != null && buf.length != 0) {
            String content = new String(buf);
            //解析结果
            prepayIdResult.parseFrom(content);
            try {
                resMap = XmlUtils.parse(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resMap;
    }

    @Override
    public Map<String, String> payResult(Map<String, String> resultMap) {
        //关闭等待框
        if (dialog != null) {
            dialog.dismiss();
        }
        if (resultMap == null) {
            Toast.makeText(activity, activity.getString(R.string.get_prepayid_fail), Toast.LENGTH_LONG).show();
        } else {
            // status为0表示 预下单请求成功
            if (resultMap.get("status").equalsIgnoreCase("0")) {
                Toast.makeText(activity, R.string.get_prepayid_succ, Toast.LENGTH_LONG).show();

                //下面为SDK调用的主程序入口
                RequestMsg msg = new RequestMsg();
                // The amount is parsed from the same total_fee value that went into the signed
                // order, so the SDK is given the ordered amount.
                msg.setMoney(Double.parseDouble(params.get("total_fee").toString()));
                // token_id from the gateway reply is what links this SDK call to the prepay order
                // just created.
                msg.setTokenId(resultMap.get("token_id"));
                msg.setTradeType(MainApplication.WX_APP_TYPE);
                msg.setAppId(CommonUtil.APP_ID);
                PayPlugin.unifiedAppPay(activity, msg);
            } else {
                // The whole reply map is appended to the failure text, so the gateway's own status
                // and message fields are visible to the user.
                Toast.makeText(activity, activity.getString(R.string.get_prepayid_fail) + resultMap.toString(), Toast.LENGTH_LONG).show();
            }
        }
        return null;
    }

    /**
     * Builds the order as fixed protocol fields plus the caller's order fields and a fresh nonce,
     * then signs it and serializes it to XML for toPay.
     */
    private String getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("appId", CommonUtil.APP_ID);
        map.put("service", "unified.trade.pay");                             //提交订单数据
        map.put("version", "1.0");
        map.put("charset", "UTF-8");
        map.put("sign_type", "MD5");
        map.put("mch_id", CommonUtil.MCH_ID);
        map.put("out_trade_no", params.get("out_trade_no").toString());
        map.put("device_info", params.get("device_info").toString());
        map.put("body", params.get("body").toString());
        map.put("total_fee", params.get("total_fee").toString());
        map.put("mch_create_ip", params.get("mch_create_ip").toString());
        map.put("notify_url", params.get("notify_url").toString());
        map.put("nonce_str", CommonUtil.genNonceStr());
        map.put("limit_credit_pay", "0");

        //生成签名
        String sign = createSign(CommonUtil.WFT_KEY, map);
        map.put("sign", sign);

        return XmlUtils.toXml(map);
    }

    /**
     * Lets SignUtils turn the map into a parameter string, appends "&key=" plus the key, and
     * returns the uppercase MD5 of the result. The gateway checks this value against the same
     * fields.
     */
    public String createSign(String signKey, Map<String, String> params) {
        // The capacity is only a starting size: 14 entries give (14 + 1) * 10 = 150 chars, and the
        // builder grows if the string is longer.
        StringBuilder buf = new StringBuilder((params.size() + 1) * 10);
        SignUtils.buildPayParams(buf, params, false);
        buf.append("&key=").append(signKey);
        String preStr = buf.toString();
        //计算签名
        String sign;
        try {
            sign = MD5.md5s(preStr).toUpperCase();
        } catch (Exception e) {
            sign = MD5.md5s(preStr).toUpperCase();
        }
        return sign;
    }
}
