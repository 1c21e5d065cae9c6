/*
 * Parses a sync server reply into public fields. A short trimmed reply is read as a bare status,
 * where only "1" means success. A longer reply loses its last character, is decoded with
 * Encryptor, and is read as JSON. Callers check the return value, isResultOk and validResponse
 * after parsing.
 */
package com.ixsalia.sync.model;

import com.ixsalia.encrypt.Encryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncResponse {

	/**
	 * Fields keep these defaults when the reply omits their keys, and keep old values if one
	 * instance parses twice.
	 */
	public String success = "";
	public String shopId = "";
	public String userId = "";
	public String userRole = "";
	public int msgNo = 0;
	public String msg = "";
    /**
     * Changes only when the reply has needDownload set to exactly "TRUE" or "FALSE"; other text
     * leaves it as it was.
     */
    private boolean needDownload = true;

    public boolean validResponse = true;
	public boolean resultOk = false;

	public boolean isResultOk() {
		return resultOk;
	}

	public void setResultOk(boolean resultOk) {
		this.resultOk = resultOk;
	}

	/**
	 * success
	 */
	public String getSuccess() {
		return success;
	}

	public int getMsgNo() {
		return msgNo;
	}

	// 服务器返回参数 Response/Result
	public boolean parseResponse(String serverData) {

		// An empty or null reply returns true without touching any field, so resultOk stays at its
		// current value.
		if (serverData == null || "".equals(serverData)) {

			return true;
		}

		JSONObject json;
		serverData = serverData.trim();

		// Up to 10 characters counts as a bare status. For example, "1" sets resultOk true and
		// validResponse false, and the method still returns true.
		if (serverData.length() <= 10) {
			validResponse = false;

			if (serverData.equals("1")) {
				setResultOk(true);
			} else {
				setResultOk(false);
			}
		} else {

			// 解密服务器返回数据
			String resultDecryptedByJsonDESBase64 = Encryptor
					.decode(serverData.substring(0, serverData.length() - 1));
			// 解析
			try {
                // Each key below is optional, and a missing key leaves its field unchanged.
                json = new JSONObject(resultDecryptedByJsonDESBase64);
				if (json.has("success")) {
					// 返回状态
					success = json.getString("success");
					if (success.equals("TRUE")) {
						setResultOk(true);
					} else {
						setResultOk(false);
					}
				}
				if (json.has("nShopID")) {
					shopId = json.getString("nShopID");
				}
				if (json.has("nUserID")) {
					userId = json.getString("nUserID");
				}
				if (json.has("nUserRole")) {
					userRole = json.getString("nUserRole");
				}
				if (json.has("MsgNo")) {
					msgNo = json.getInt("MsgNo");
				}
				if (json.has("Msg")) {
					msg = json.getString("Msg");
				}

                if(json.has("needDownload")){
                    String needDownload = json.optString("needDownload");
                    if("TRUE".equals(needDownload)){
                        this.needDownload = true;
                    }else if("FALSE".equals(needDownload)){
                        this.needDownload = false;
                    }
                }

			} catch (JSONException e) {
				// Any parse or decode failure marks the reply invalid and not OK and returns
				// false. Fields set before the error keep their new values.
				e.printStackTrace();
				validResponse = false;
				setResultOk(false);
				return false;
			} catch (Exception e) {
				e.printStackTrace();
				validResponse = false;
				setResultOk(false);
				return false;
			}

		}
		return true;
	}

	@Override
	public String toString() {

		// Joins the parsed values with commas, for example "TRUE,1,2,0,,true".
		return success + "," + shopId + "," + userId + ","
				+ msgNo + "," + msg+ "," + needDownload;

	}
}
