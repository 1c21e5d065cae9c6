/*
 * Checks a saved login against the server on the start screen and sends the view to the main
 * screen, carrying the user only when the server confirms the login. A private Callable builds
 * form parameters from the LoginUserInfo and posts them to the session-check endpoint.
 * checkLoginSession wraps that Callable in an Observable delayed by one second, runs it through
 * applySchedulers and registers the subscription with addDisposable. Every outcome (success,
 * rejection, empty reply or error) ends in navigateToMain, which gets null unless the reply's
 * result is true.
 */
package com.ixsalia.kyanite.view.startscreen

import com.ixsalia.kyanite.api.ApiClient
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.LoginUserInfo
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.util.StringUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class StartScreenPresenter : BasePresenter<StartScreenContract.View>(), StartScreenContract.Presenter {
    private val view: StartScreenContract.View?
        get() = getView()

    private class LoginCheckCallable(private val info: LoginUserInfo)
        : Callable<String> {
        @Throws(Exception::class)
        override fun call(): String = requestLogin()

        private val client: ApiClient
            get() {
                // Logging is switched off on the shared ApiHolder client every time this getter is
                // read.
                val apiClient = ApiHolder.okHttpUtil
                apiClient.setLoggingEnabled(false)
                return apiClient
            }

        private fun requestLogin() = client.run {
            post(encodeParams(HashMap<String, Any>().apply {
                // A null phone or password is sent as an empty string rather than left out.
                put("phone", info.sUserPhone.orEmpty())
                put("password", info.sUserPassword.orEmpty())
                put("reportAuth", info.mReportAuth)
                put("goodAuth", info.mGoodAuth)
                put("stockAuth", info.mStockAuth)
                put("new_version", 1)
                put("industry_id", 4)
            }),
                ApiEndpoints.checkLoginSessionUrl, 1)
        }
    }

    override fun checkLoginSession(findFirst: LoginUserInfo) {
        view?.showLoading()
        // The one-second delay holds back only the success value, because RxJava's delay without
        // delayError passes errors on at once.
        addDisposable(Observable.fromCallable(LoginCheckCallable(findFirst)).delay(1, TimeUnit.SECONDS).applySchedulers()
                .subscribe(
                        Consumer<String> {
                            view?.hideLoading()
                            if (!StringUtils.isNull(it)) {
                                val json = JSONObject(it)
                                // A true result passes the stored user on, and every other outcome
                                // below passes null.
                                if (json.getBoolean("result")) {
                                    view?.navigateToMain(findFirst)
                                    return@Consumer
                                }
                                val msg = json.getString("msg")
                                if (!StringUtils.isNull(msg)) {
                                    view?.showError(msg)
                                }
                                view?.navigateToMain(null)
                            } else {
                                view?.navigateToMain(null)
                            }
                        },
                        Consumer<Throwable> {
                            // A failed request is logged and handled the same way as a rejected
                            // login.
                            it.printStackTrace()
                            view?.navigateToMain(null)
                            view?.hideLoading()
                        }))
    }
}
