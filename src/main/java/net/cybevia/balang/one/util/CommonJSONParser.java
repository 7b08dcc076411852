/*
 * Converts a JSON object string into plain Java collections. Objects become HashMaps, so key order
 * is lost; arrays become ArrayLists; JSON null becomes Java null. Strings, numbers and booleans
 * pass through as org.json produced them, and parseValue and parseJSONObject call each other once
 * per nesting level.
 */
package net.cybevia.balang.one.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把JSON对象解析为Map，嵌套的对象和数组解析为Map和List
 */
public class CommonJSONParser {

	public Map<String, Object> parse(String jsonStr) {
		try {
			return parseJSONObject(new JSONObject(jsonStr));
		} catch (JSONException e) {
			LogUtil.logE(e.toString());
			// Invalid text, including a top-level array rather than an object, is logged and
			// returns null instead of throwing.
			return null;
		}
	}

	private Object parseValue(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return parseJSONObject((JSONObject) value);
		} else if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>();
			for (int i = 0; i < array.length(); i++) {
				list.add(parseValue(array.get(i)));
			}
			return list;
		} else if (value == JSONObject.NULL) {
			return null;
		}
		return value;
	}

	private Map<String, Object> parseJSONObject(JSONObject jsonObject) throws JSONException {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = jsonObject.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, parseValue(jsonObject.get(key)));
		}
		return map;
	}
}
