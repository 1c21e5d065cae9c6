package com.ixsalia.vip.view.edit

import com.ixsalia.base.IBaseView
import com.ixsalia.entity.VipEntity

interface MemberEditContract {
    interface View : IBaseView {
        fun afterDeleteSuccessful()

        fun afterSaveSuccessful()

        fun switchSaveButtonStatus(enable: Boolean)

        fun setupView(vip: VipEntity?)
    }
}
