/*
 * Builds a message result from a JSON object's msg_id and msg fields, and optString turns any
 * missing field into an empty string.
 */
package com.ixsalia.entity;

import org.json.JSONObject;

public class MessageResult {
	private String msgId;
	private String msg;
	
	public static MessageResult parseMessage(JSONObject j){
		MessageResult mes = new MessageResult();
		mes.msgId =  j.optString("msg_id");
		mes.msg = j.optString("msg");
		return mes;
	}

	public String getMessage() {
		return msg;
	}

	public String getMsgId() {
		return msgId;
	}
	
	
}
