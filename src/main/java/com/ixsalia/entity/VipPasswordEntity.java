/*
 * Member password settings, an enabled flag and a password, that convert to and from a JSON
 * string. toJson writes isOpen as the text "true" or "false", and the JSON constructor reads it
 * back with optBoolean, which also accepts those strings, so the two round-trip. The no-argument
 * constructor leaves isOpen false and password null.
 */
package com.ixsalia.entity;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员密码实体
 */
@Keep
public class VipPasswordEntity implements Serializable{

    /** 是否开启 */
    public boolean isOpen;
    /** 密码 */
    public String password;

    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Stored as a string rather than a JSON boolean; optBoolean in the JSON constructor
            // converts it back.
            jsonObject.put("isOpen","" + isOpen);
            // With a null password, org.json's put leaves the key out, and the JSON constructor
            // then reads the password as "".
            jsonObject.put("password",password);
            return jsonObject.toString();
        } catch (JSONException e) {
        }
        // Reached only when put throws JSONException; the JSON constructor maps "" to a closed
        // state with an empty password.
        return "";
    }
    public VipPasswordEntity(){}
    /**
     * Null or empty input gives isOpen false and password "". Malformed JSON is caught after
     * printing the stack trace, leaving isOpen false and password null.
     */
    public VipPasswordEntity(String json){
        try {
            if (TextUtils.isEmpty(json)) {
                isOpen = false;
                password = "";
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            // A missing or unreadable key falls back to false or "" instead of throwing.
            isOpen = jsonObject.optBoolean("isOpen",false);
            password = jsonObject.optString("password","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
