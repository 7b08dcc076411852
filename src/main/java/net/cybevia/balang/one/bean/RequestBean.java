/*
 * Holds one HTTP request: a URL, a method that stays GET because no setter exists, form parameters
 * that callers add straight into the live map from getParams, and an optional JSON body.
 */
package net.cybevia.balang.one.bean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * http请求：地址、方法、表单参数或JSON参数
 */
public class RequestBean {

	private String url;

	private String method = GlobalString.CONNECT_METHOD_GET;

	// 表单参数，值为String或ArrayList<String>
	private Map<String, Object> params = new HashMap<String, Object>();

	// 不为null时以JSON发送
	private JSONObject paramsJson;

	public RequestBean(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public String getMethod() {
		return method;
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public JSONObject getParamsJson() {
		return paramsJson;
	}

	public void setParamsJson(JSONObject paramsJson) {
		this.paramsJson = paramsJson;
	}
}
