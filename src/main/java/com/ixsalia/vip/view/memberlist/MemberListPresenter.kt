package com.ixsalia.vip.view.memberlist

import com.ixsalia.base.BasePresenter
import com.ixsalia.basic.RootApplication
import com.ixsalia.encrypt.EncryptUtils
import com.ixsalia.json.GsonUtils
import com.ixsalia.pos.api.ApiUrls
import com.ixsalia.util.CommonlyMethod
import com.ixsalia.vip.view.MemberRequests
import com.ixsalia.vip.view.VipItemRequest

class MemberListPresenter : BasePresenter<MemberListContract.View>() {

    /** Asks the server for the count and the total consumption of the shop's members, for the header. */
    fun reload() {
        val store = RootApplication.getScanResultStore()
        val request = VipItemRequest(store.shopId, store.userId, EncryptUtils.encode(store.sessionToken),
                "0", "1", "1", "1", null, null, "0", null, null)
        request.bpartner_type = "3"
        MemberRequests.send(ApiUrls.memberListUrl, GsonUtils.toJson(request)) { reply ->
            if (MemberRequests.ok(reply)) {
                val amount = CommonlyMethod.parseAmount(reply["amount"]?.toString())
                mView?.setSingleOnlineMemberQuantity(arrayOf(reply["count"].toString(),
                        CommonlyMethod.FormatOrRound(RootApplication.getInstance(), amount, true, true)))
            }
        }
    }
}
