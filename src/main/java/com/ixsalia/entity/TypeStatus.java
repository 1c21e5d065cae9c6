/*
 * Turns a JSON object into one type/status pair, taking a key as the type and that key's int value
 * as the status.
 */
package com.ixsalia.entity;

import java.util.Iterator;

import org.json.JSONObject;

public class TypeStatus {

	private String type;
	private int status;
	
	public String getType() {
		return type;
	}
	public int getStatus() {
		return status;
	}
	public static TypeStatus parseTypeStatus(JSONObject j){
		try {
			Iterator<?> it = j.keys();
			TypeStatus typeStatus = null;
			// Each pass replaces the result, so only the last key the iterator yields survives. An
			// empty object returns null, and a non-numeric value gives a status of 0.
			while(it.hasNext()){
				typeStatus = new TypeStatus();
				typeStatus.type = it.next().toString();
				typeStatus.status = j.optInt(typeStatus.type);
			}
			return  typeStatus;
		} catch (Exception e) {
			return null;
		}
	}
}
