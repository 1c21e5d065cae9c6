/*
 * Holds the company name, address and registration number used for reprinting, converting them to
 * and from a flat JSON object keyed by the field names.
 */
package com.ixsalia.pos;

import android.support.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ReprintInfo {

	public String companyName;
	public String address;
	public String regNo;

	public JSONObject toJson() throws JSONException {
		JSONObject object = new JSONObject();
		// Null fields are left out here, and fromJson turns a missing key back into null.
		if (companyName != null) {
            object.put("companyName", companyName);
        }
		if (address != null) {
            object.put("address", address);
        }
		if (regNo != null) {
            object.put("regNo", regNo);
        }
		return object;
	}

	public static ReprintInfo fromJson(JSONObject json) {
		ReprintInfo reprintInfo = new ReprintInfo();
		reprintInfo.companyName = json.optString("companyName", null);
		reprintInfo.address = json.optString("address", null);
		reprintInfo.regNo = json.optString("regNo", null);

		return reprintInfo;
	}
}
