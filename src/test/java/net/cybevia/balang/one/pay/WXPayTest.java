/*
 * Calls GOLD.pay with a JSON order, reads the XML that Util.httpPost recorded, and steers the
 * reply through Util.setAnswer. The default reply refuses the order with status 400; a null reply
 * means no answer; status 0 with a token_id means accepted. Only the accepted case may reach
 * PayPlugin.unifiedAppPay, which the test checks through PayPlugin.getLastRequest.
 */
package net.cybevia.balang.one.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.switfpass.pay.utils.Util;
import com.switfpass.pay.utils.XmlUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import net.cybevia.balang.R;
import net.cybevia.balang.one.activity.BaseActivity;
import net.cybevia.balang.one.common.Javascript;
import net.cybevia.balang.one.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Pay through GOLD.pay on Home: the signed prepay request, then the gateway's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayTest {

	/**
	 * Every field here must appear unchanged in the XML sent. total_fee "12" is also expected to
	 * reach PayPlugin as money 12.0.
	 */
	private static final String ORDER = "{\"out_trade_no\":\"A1\",\"device_info\":\"d1\",\"body\":\"鞋\","
			+ "\"total_fee\":\"12\",\"mch_create_ip\":\"127.0.0.1\",\"notify_url\":\"http://n.example/notify\"}";

	private BaseActivity home;

	/** Pays through the page's bridge and waits for the result toast. */
	private String pay() throws Exception {
		Javascript gold = (Javascript) shadowOf((WebView) home.findViewById(R.id.htmlContainer_webView))
				.getJavascriptInterface("GOLD");
		// pay is expected to show two toasts, so the loop waits until the count has grown by two,
		// for up to 500 × 10 ms, and then returns the later one.
		int toasts = ShadowToast.shownToastCount();
		gold.pay(ORDER);
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() < toasts + 2; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void paySignsOrderAndCallsSdkOnlyWhenAccepted() throws Exception {
		home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		String fail = home.getString(R.string.get_prepayid_fail);

		String toast = pay();
		// With Util's default reply, the failure text must carry the gateway status, here
		// status=400.
		assertTrue(toast, toast.startsWith(fail) && toast.contains("status=400"));
		assertNull(PayPlugin.getLastRequest());

		Map<String, String> sent = XmlUtils.parse(Util.getLastRequest());
		assertEquals("A1", sent.get("out_trade_no"));
		assertEquals("d1", sent.get("device_info"));
		assertEquals("鞋", sent.get("body"));
		assertEquals("12", sent.get("total_fee"));
		assertEquals("127.0.0.1", sent.get("mch_create_ip"));
		assertEquals("http://n.example/notify", sent.get("notify_url"));
		// limit_credit_pay and mch_id are not in ORDER, so the app must add them.
		assertEquals("0", sent.get("limit_credit_pay"));
		assertEquals(CommonUtil.MCH_ID, sent.get("mch_id"));
		assertFalse(sent.get("nonce_str").isEmpty());
		// This rebuilds the signature independently. It sorts the keys, leaves out sign, joins
		// them as key=value with &, appends &key= plus WFT_KEY, and takes the MD5 as 32 uppercase
		// hex digits. It begins "body=鞋&device_info=d1&…".
		StringBuilder signed = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(sent).entrySet()) {
			if (!e.getKey().equals("sign")) {
				signed.append(signed.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
			}
		}
		signed.append("&key=").append(CommonUtil.WFT_KEY);
		byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes("UTF-8"));
		// %032X restores leading zeros that BigInteger drops; a digest starting with byte 0x0f
		// would otherwise print only 31 characters.
		assertEquals(String.format("%032X", new BigInteger(1, md5)), sent.get("sign"));

		// Util's reply is static, so the finally puts back NOT_ACCEPTED and keeps it from leaking
		// into other tests.
		try {
			Util.setAnswer(null);
			// With no reply at all, the toast must be exactly the failure text, with no status
			// appended.
			assertEquals(fail, pay());
			assertNull(PayPlugin.getLastRequest());

			Util.setAnswer("<xml><status>0</status><token_id>T9</token_id></xml>");
			assertEquals(home.getString(R.string.get_prepayid_succ), pay());
			RequestMsg msg = PayPlugin.getLastRequest();
			assertEquals(12.0, msg.getMoney(), 0);
			assertEquals("T9", msg.getTokenId());
			// tokenId must come from the reply's token_id, and tradeType must be
			// MainApplication.WX_APP_TYPE.
			assertEquals(MainApplication.WX_APP_TYPE, msg.getTradeType());
			assertEquals(CommonUtil.APP_ID, msg.getAppId());
		} finally {
			Util.setAnswer(Util.NOT_ACCEPTED);
		}
	}
}
