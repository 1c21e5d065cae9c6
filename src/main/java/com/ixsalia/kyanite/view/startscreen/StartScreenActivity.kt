package com.ixsalia.kyanite.view.startscreen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.entity.LoginUserInfo
import com.ixsalia.kyanite.utils.realm.RealmHelper
import com.ixsalia.kyanite.view.login.LoginActivity
import com.ixsalia.kyanite.view.main.MainActivity
import com.ixsalia.util.HttpUtils
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

/**
 * Splash screen. It requests permissions, then opens either the main screen or the login screen
 * based on the stored login state.
 */
class StartScreenActivity : BaseActivity<StartScreenContract.View, StartScreenPresenter>(), StartScreenContract.View {
    /**
     * Defaults to the login screen; it becomes the main screen only when navigateToMain receives
     * non-null info.
     */
    private var jumpMainActivity: Class<out Activity> = LoginActivity::class.java
    override var mPresenter: StartScreenPresenter = StartScreenPresenter()

    /**
     * Null info leaves the target as the login screen. A clone of info, not the passed object, is
     * stored as the login user.
     */
    override fun navigateToMain(info: LoginUserInfo?) {
        info?.let {
            App.instance.setLoginUser(it.clone(it))
            jumpMainActivity = MainActivity::class.java
        }
        // Prevents starting another screen once this one is already finishing.
        if (!isFinishing) {
            startActivity(Intent(this@StartScreenActivity, jumpMainActivity))
            finish()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_start_screen
    }

    /**
     * 初始化视图
     * Initialize the view
     */
    override fun initView() {
        requestPermissions()
    }

    /**
     * 申请当前所需的权限
     * Request the currently required permissions
     */
    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        val permissionsRx = RxPermissions(this)
        val permissions = arrayOf<String>(Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.READ_CONTACTS)
        // requestEach emits once per permission, and each emission calls gotoMainActivity.
        permissionsRx.requestEach(*permissions)
                .subscribe(Consumer<Permission> { permission ->
                    if (permission.granted) {
                        // `permission.name` is granted.
                        gotoMainActivity(1000)
                        Log.d(TAG, permission.name + " is granted.")
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Log.d(TAG, permission.name + " is denied. More info should be provided.")
                        gotoMainActivity(1000)
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Log.d(TAG, permission.name + " is denied.")
                        gotoMainActivity(1000)
                    }
                })
    }

    /**
     * 初始化数据
     * Initialize data
     */
    override fun initData() {

    }

    /**
     * 跳转到主页面
     * Go to the main page
     */
    private fun gotoMainActivity(delay: Long) {
        // Stays null when not logged in or when no matching logged-in row exists.
        var userInfo: LoginUserInfo? = null
        //判断用户是否登录
        //Judge whether the user is logged in
        if (App.instance.preferences.isLogin()) {
            RealmHelper.get(this@StartScreenActivity).use {
                // 获取用户信息
                // Get user information
                val uid = App.instance.preferences.userId
                val info = where(LoginUserInfo::class.java)
                        .equalTo("id", uid)
                        .equalTo("isLogin", true)
                        .findFirst()
                userInfo = info?.clone(info)
                // The record is cloned before the Realm is closed inside this block.
                close()
            }

        }

        //判断是否过期
        //Judge whether it has expired
        var expire = false
        // A loginTime of 0 or less never expires. The limit is 7*24*60*60*1000 = 604,800,000 ms,
        // which still fits in Int.
        userInfo?.loginTime?.let{
            if (it > 0){
                //计算登录距离现在的时间
                //Time elapsed since the login
                val time = System.currentTimeMillis()
                //7天以上需要再次登录
                //Need to log in again after more than 7 days
                expire = (time - it) >= 7 * 24 * 60 * 60 * 1000
            }
        }

        // The server check needs network, a stored user and an unexpired login. Otherwise this
        // goes straight to jumpMainActivity, which is still the login screen here.
        if (HttpUtils.isNetworkAvailable(this@StartScreenActivity) && userInfo != null && !expire) {
            // 网络可用 去 服务器验证sessionId是否有效
            // 有效 直接 进入主界面
            // 无效 进入登录界面
            //Network is available, go to the server to verify whether the sessionId is valid
            //Valid: go directly to the main screen
            //Invalid: go to the login screen

            mPresenter.checkLoginSession(userInfo!!)
        } else {
            if (!isFinishing) {
                startActivity(Intent(this@StartScreenActivity, jumpMainActivity))
                finish()
            }
        }
    }

    /**
     * These view callbacks have no use on this screen and are left empty.
     */
    override fun showMsg(res: Int) {
    }

    override fun hideRefreshView() {
    }

    override fun hideLoadMoreView() {
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

}
