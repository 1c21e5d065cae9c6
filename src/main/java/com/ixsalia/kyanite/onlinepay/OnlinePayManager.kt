package com.ixsalia.kyanite.onlinepay

import com.ixsalia.basic.RootApplication
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Keeps the shop's online-payment state (rates and bound Alipay/WeChat accounts) in the settings,
 * where the online-pay screens read it.
 */
object OnlinePayManager {

    /** The shop's online-payment state on the server; takes shop_id. */
    private fun infoUrl(): String = ApiEndpoints.currentHotpatchHost + "/onlinepay/info"

    /** Asks the server off the main thread; a failed request leaves the stored state as it was. */
    @JvmStatic
    fun refresh() {
        Completable.fromAction {
            val store = RootApplication.getScanResultStore()
            val params = HashMap<String, Any>()
            params["shop_id"] = store.getShopId()
            val client = ApiHolder.apiClient
            val result = client.post(client.encodeParams(params), infoUrl(), 1)
            if (result.isSuccess) {
                val info = JSONObject(result.message)
                store.setOnlinePayment(info.optString("rate"), info.optString("feeRate"),
                        info.optString("alipayAccount"), info.optString("wechatAccount"))
            }
        }.subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
    }
}
