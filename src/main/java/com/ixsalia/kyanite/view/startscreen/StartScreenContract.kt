/*
 * Defines the start screen's view and presenter; the session check answers through navigateToMain,
 * where the shown activity treats null as not logged in.
 */
package com.ixsalia.kyanite.view.startscreen

import com.ixsalia.kyanite.base.BaseView
import com.ixsalia.kyanite.entity.LoginUserInfo

/**
 * 启动界面逻辑接口
 * Start screen contract
 */
object StartScreenContract {
    interface View : BaseView {
        fun navigateToMain(info: LoginUserInfo?)

        fun hideLoading()

        fun showLoading()
    }

    interface Presenter {
        fun checkLoginSession(findFirst: LoginUserInfo)
    }
}
