package com.ixsalia.kyanite.view.login

import android.support.v4.app.FragmentActivity
import com.ixsalia.kyanite.base.IBaseView

/**
 * Login screen contract
 */
object LoginContract {
    interface View : IBaseView {
        val activity: FragmentActivity?

        fun showLoading()

        fun hideLoading()

        fun navigateToMain()
    }

    interface Presenter {
        fun checkOnlineLogin(userName: String, password: String)
    }
}
