package com.ixsalia.vip.view.create

import com.ixsalia.base.BasePresenter
import com.ixsalia.pos.api.ApiUrls
import com.ixsalia.vip.view.MemberErrors
import com.ixsalia.vip.view.MemberRanks
import com.ixsalia.vip.view.MemberRequests
import com.ixsalia.vip_mobile_module.R
import org.json.JSONObject

/** The new member's fields; create() checks the required ones and saves the member on the server. */
class MemberCreatePresenter : BasePresenter<MemberCreateContract.View>() {
    private var birthday = ""
    private var phone = ""
    private var cardNumber = ""
    private var name = ""
    private var remark = ""
    private var points = 0L
    private var rankId = 0L
    private var rankName = ""

    /** Loads the ranks; the first one is the new member's rank until another is picked. */
    fun initData() {
        MemberRanks.load { ranks ->
            if (ranks.isEmpty()) {
                mView?.showMsg(R.string.member_rank_load_failed)
            } else {
                setMemberRank(ranks[0].id, ranks[0].rankName)
                mView?.setMemberRankDiscounts(ranks)
            }
        }
    }

    fun setBirthday(birthday: String) { this.birthday = birthday }
    fun setPhone(phone: String) { this.phone = phone }
    fun setCardNumber(cardNumber: String) { this.cardNumber = cardNumber }
    fun setName(name: String) { this.name = name }
    fun setRemark(remark: String) { this.remark = remark }
    fun setPoints(points: Long) { this.points = points }
    fun setMemberRank(id: Long, name: String) {
        rankId = id
        rankName = name
    }

    fun create() {
        if (phone.isEmpty()) {
            mView?.showMsg(R.string.member_phone_required)
            return
        }
        if (cardNumber.isEmpty()) {
            mView?.showMsg(R.string.member_card_required)
            return
        }
        val member = MemberRequests.who().put("sContactMobilePhone", phone).put("sNumber", cardNumber)
                .put("sName", name).put("sSpareField1", birthday).put("sText", remark).put("fPoints", points)
                .put("nRankID", rankId).put("sRankName", rankName)
        mView?.switchSaveButtonStatus(false)
        MemberRequests.send(ApiUrls.newBpartnerUrl, member.toString()) { reply ->
            mView?.switchSaveButtonStatus(true)
            if (MemberRequests.ok(reply)) {
                mView?.afterSaveSuccessful(JSONObject(reply["message"].toString()).getLong("_id"))
            } else {
                mView?.showMsg(MemberErrors.messageOf(reply))
            }
        }
    }
}
