/*
 * Signs a user in against the login endpoint and, on success, stores the returned profile before
 * opening the main screen. checkOnlineLogin sends the request from a callable and parses the reply
 * into a LoginUserInfo. It then sets three permission flags and refuses users who hold none.
 * Accepted users go through saveSp and then saveInfoInDb, and navigation happens only after both
 * have run.
 */
package com.ixsalia.kyanite.view.login

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.LoginUserInfo
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.role.RoleCodes
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.utils.json.JsonUtils
import com.ixsalia.kyanite.utils.realm.RealmHelper
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class LoginPresenter : BasePresenter<LoginContract.View>(), LoginContract.Presenter {
    override fun checkOnlineLogin(userName: String, password: String) {
        mView?.showLoading()
        // The post runs inside the callable, so nothing is sent until the chain is subscribed;
        // caching on the shared client is switched off just before it.
        val observable = Observable.fromCallable {
            val params = HashMap<String, Any>()
            params["user_name"] = userName
            params["password"] = password
            params["new_version"] = 1
            params["industry_id"] = 1
            with(ApiHolder.apiClient) {
                isCacheEnabled = false
                post(buildRequest(params, false, true), ApiEndpoints.loginUrl, 1)
            }
        }
        val disposable = observable.delay(1, TimeUnit.SECONDS)
                .applySchedulers()
                .subscribe({
                    if(it.isSuccess) {
                        // The reply is parsed twice: the data field becomes the user object, and
                        // for non-boss roles the auth object supplies the report, good and stock
                        // flags, each false when absent.
                        val data = JSONObject(it.message).optString("data")
                        val userInfo = JsonUtils.fromJson(data, LoginUserInfo::class.java)
                        if (userInfo.nUserRole != RoleCodes.BOSS_ROLE) {
                            val authJObj = JSONObject(it.message).optJSONObject("auth")
                            userInfo.mReportAuth = authJObj.optBoolean("report", false)
                            userInfo.mGoodAuth = authJObj.optBoolean("good", false)
                            userInfo.mStockAuth = authJObj.optBoolean("stock", false)
                        } else {
                            userInfo.mReportAuth = true
                            userInfo.mGoodAuth = true
                            userInfo.mStockAuth = true
                        }
                        // A user with all three flags false stops here, so nothing is saved and no
                        // navigation happens.
                        if (!userInfo.mGoodAuth && !userInfo.mReportAuth && !userInfo.mStockAuth) {
                            mView?.showMsg(R.string.pos_no_permission)
                            return@subscribe
                        }
                        saveSp(userInfo)
                        saveInfoInDb(userInfo, password)
                        mView?.navigateToMain()
                    } else {
                        // Code 100020 selects the phone message and 100026 the password message;
                        // any other code falls back to the retry message.
                        mView?.showMsg(when(it.errorCode) {
                            100020 -> R.string.login_fail_phone_error
                            100026 -> R.string.login_fail_password_error
                            else -> R.string.login_fail_retry
                        })
                    }
        }, {
            it.printStackTrace()
            mView?.showMsg(R.string.login_fail_retry)
            mView?.hideLoading()
        })

        addDisposable(disposable)
    }

    private fun saveSp(info: LoginUserInfo) {
        App.session.settingsStore.run {
            setUserPhone(info.sUserPhone)
            setUserRole(info.nUserRole)
            setUserId(info.id)
            setShopId(info.nShopID)
        }
    }

    private fun saveInfoInDb(info: LoginUserInfo, password: String) {
        // Set before saving so both the session copy and the Realm copy carry the password, user
        // id, login flag and login time.
        info.run {
            sInitPassword = password
            nUserID = id
            isLogin = true
            loginTime = System.currentTimeMillis()
        }
        App.session.saveUser(info)

        // Needs an attached view with an activity, or the !! throws. copyToRealmOrUpdate inside
        // the transaction inserts the record or replaces the one with the same primary key.
        RealmHelper.get(mView!!.activity!!).use {
            beginTransaction()
            copyToRealmOrUpdate(info)
            commitTransaction()
            close()
        }
    }
}
