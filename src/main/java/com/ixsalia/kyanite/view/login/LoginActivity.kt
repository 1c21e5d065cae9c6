package com.ixsalia.kyanite.view.login

import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.view.View
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.view.main.MainActivity
import kotlinx.android.synthetic.main.activity_login.*

/**
 * Log in with user name and password; on success the main screen opens.
 */
class LoginActivity : BaseActivity<LoginContract.View, LoginPresenter>(), LoginContract.View {
    override var mPresenter: LoginPresenter = LoginPresenter()

    override fun layoutResID() = R.layout.activity_login

    override fun initView() {
        btnLogin.setOnClickListener(this)
    }

    override fun initData() {}

    override fun onClick(v: View?) {
        val userName = etUserName.text.toString().trim()
        val password = etPassword.text.toString()
        when {
            userName.isEmpty() -> showMsg(R.string.login_user_name_empty)
            password.isEmpty() -> showMsg(R.string.login_password_empty)
            else -> mPresenter.checkOnlineLogin(userName, password)
        }
    }

    override val activity: FragmentActivity
        get() = this

    override fun showLoading() {
        btnLogin.isEnabled = false
        pbLogin.visibility = VISIBLE
    }

    override fun hideLoading() {
        btnLogin.isEnabled = true
        pbLogin.visibility = GONE
    }

    override fun showMsg(res: Int) {
        hideLoading()
        ToastUtils.show(res)
    }

    override fun navigateToMain() {
        hideLoading()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun hideRefreshView() {}

    override fun hideLoadMoreView() {}
}
