package com.ixsalia.vip.view.memberlist

import com.ixsalia.base.IBaseView

interface MemberListContract {
    interface View : IBaseView {
        /** The header: the member count and the total consumption. */
        fun setSingleOnlineMemberQuantity(data: Array<String>)
    }
}
