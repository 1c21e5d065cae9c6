package com.ixsalia.vip.view.create

import com.ixsalia.base.IBaseView
import com.ixsalia.entity.MemberRankDiscount

interface MemberCreateContract {
    interface View : IBaseView {
        fun setMemberRankDiscounts(discounts: List<MemberRankDiscount>)

        /** The member was saved under this id. */
        fun afterSaveSuccessful(id: Long)

        fun switchSaveButtonStatus(enable: Boolean)
    }
}
