package com.ixsalia.vip.view.edit

import com.ixsalia.base.BasePresenter
import com.ixsalia.entity.VipEntity
import com.ixsalia.pos.api.ApiUrls
import com.ixsalia.vip.view.MemberErrors
import com.ixsalia.vip.view.MemberRequests
import com.ixsalia.vip_mobile_module.R

/** The member being edited; save() checks the required fields and saves it, delete() deletes it on the server. */
class MemberEditPresenter : BasePresenter<MemberEditContract.View>() {
    private var vip: VipEntity? = null

    fun init(view: MemberEditContract.View) {
        attachView(view)
    }

    fun setVip(vip: VipEntity) {
        this.vip = vip
        mView?.setupView(vip)
    }

    fun getVip(): VipEntity? = vip

    fun setBirthday(birthday: String) { vip?.birthday = birthday }
    fun setPhone(phone: String) { vip?.phone = phone }
    fun setCard(card: String) { vip?.card = card }
    fun setName(name: String) { vip?.name = name }
    fun setRemark(remark: String) { vip?.remark = remark }
    fun setMemberRank(id: Long, name: String) {
        vip?.levelNumber = id
        vip?.levelName = name
    }

    fun save() {
        val vip = vip ?: return
        if (vip.phone.isNullOrEmpty()) {
            mView?.showMsg(R.string.member_phone_required)
            return
        }
        if (vip.card.isNullOrEmpty()) {
            mView?.showMsg(R.string.member_card_required)
            return
        }
        val member = MemberRequests.who().put("_id", vip.ID).put("sContactMobilePhone", vip.phone)
                .put("sNumber", vip.card).put("sName", vip.name).put("sSpareField1", vip.birthday)
                .put("sText", vip.remark).put("nRankID", vip.levelNumber).put("sRankName", vip.levelName)
        mView?.switchSaveButtonStatus(false)
        MemberRequests.send(ApiUrls.bpartnerEditUrl, member.toString()) { reply ->
            mView?.switchSaveButtonStatus(true)
            if (MemberRequests.ok(reply)) {
                mView?.afterSaveSuccessful()
            } else {
                mView?.showMsg(MemberErrors.messageOf(reply))
            }
        }
    }

    fun delete() {
        val vip = vip ?: return
        MemberRequests.send(ApiUrls.bpartnerDeleteUrl, MemberRequests.who().put("_id", vip.ID).toString()) { reply ->
            if (MemberRequests.ok(reply)) {
                mView?.afterDeleteSuccessful()
            } else {
                mView?.showMsg(R.string.member_delete_failed)
            }
        }
    }
}
