package com.ixsalia.vip.view

import android.os.Handler
import android.os.Looper
import com.ixsalia.basic.RootApplication
import com.ixsalia.encrypt.EncryptUtils
import com.ixsalia.util.HttpUtils
import com.ixsalia.util.JsonParser
import com.ixsalia.vip_mobile_module.R
import org.json.JSONObject

/**
 * The member service as the member screens' presenters use it: a request in the name of the
 * logged-in user (shop, user, encoded session token), posted off the main thread, whose reply's
 * fields come back on the main thread. A reply succeeds when its result is "TRUE".
 */
object MemberRequests {
    private val handler = Handler(Looper.getMainLooper())

    fun who(): JSONObject {
        val store = RootApplication.getScanResultStore()
        return JSONObject().put("nShopID", store.shopId).put("nUserID", store.userId)
                .put("sToken", EncryptUtils.encode(store.sessionToken))
    }

    fun send(url: String, json: String, answer: (Map<String, Any?>) -> Unit) {
        Thread {
            val reply = JsonParser.parseMap(HttpUtils.post(url, json))
            handler.post { answer(reply) }
        }.start()
    }

    fun ok(reply: Map<String, Any?>): Boolean = "TRUE" == reply["result"]?.toString()

    /** The reply's error code (0 when none). */
    fun errorCode(reply: Map<String, Any?>): Int = reply["errorCode"]?.toString()?.toIntOrNull() ?: 0
}

/** The message for a refused save: a card or phone another member has, or a failure. */
object MemberErrors {
    const val CARD_EXISTS = 1
    const val PHONE_EXISTS = 2

    fun messageOf(reply: Map<String, Any?>): Int = when (MemberRequests.errorCode(reply)) {
        CARD_EXISTS -> R.string.member_card_exists
        PHONE_EXISTS -> R.string.member_phone_exists
        else -> R.string.member_save_failed
    }
}
