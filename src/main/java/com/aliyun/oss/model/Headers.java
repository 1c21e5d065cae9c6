package com.aliyun.oss.model;

import java.util.HashMap;
import java.util.Map;

public class Headers {
	private Map<String, String> headers = new HashMap<String, String>();
	
	/**
	 * add the header in the request headers
	 */
	public void addHeader(String key, String value) {
		headers.put(key, value);
	}
	
	/**
	 * Returns the map itself, so changes made through it affect later reads.
	 */
	public Map<String, String> getHeaders() {
		return headers;
	}
	
	/**
	 * if the header exist, it appends a colon ":" and the value to the existing value, 
	 * else it places a new entry into the map.
	 */
	protected void appendHeader(String key, String value) {
		String headerValue = value;
		// A repeated key keeps both values joined by a colon, so adding "a" and then "b" stores
		// "a:b".
		if (headers.containsKey(key)) {
			headerValue = headers.get(key) + ":" + value;
		}
		headers.put(key, headerValue);
	}
}
