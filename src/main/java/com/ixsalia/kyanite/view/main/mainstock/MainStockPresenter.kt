/*
 * Loads the main stock summary from the server and hands it to the view. initData wraps one
 * blocking form post in an Observable, parses the reply into a MainProductStockEntity, and pushes
 * it to the view through the subscribe callbacks. The subscription is registered with the
 * presenter through addDisposable.
 */
package com.ixsalia.kyanite.view.main.mainstock

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.MainProductStockEntity
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.utils.json.JsonUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class MainStockPresenter : BasePresenter<MainStockContract.View>(), MainStockContract.Presenter {

    override fun initData() {
        val observable = Observable.create<MainProductStockEntity>(ObservableOnSubscribe { emitter ->
            val params = HashMap<String, Any>()
            val apiClient = ApiHolder.apiClient
            // The request carries an empty form body, so the endpoint alone decides what is
            // returned.
            val result = apiClient.post(apiClient.buildFormBody(params), ApiEndpoints.stockMainUrl, 1)
            if (result.isSuccess) {
                emitter.onNext(JsonUtils.fromJson(result.message, MainProductStockEntity::class.java))
            } else {
                emitter.onError(Throwable("failed to load data from server "))
            }
            emitter.onComplete()
        })
        // Each callback uses mView?., so it does nothing when no view is attached.
        val disposable = observable.applySchedulers().subscribe(Consumer { entity -> mView?.setUpView(entity) }, Consumer {
            it.printStackTrace()
            // The error path hides the refresh view itself, because the completion action does not
            // run after an error.
            mView?.showMessage(R.string.load_data_failed)
            mView?.hideRefreshView()
        }, Action {
            mView?.hideRefreshView()
        })
        addDisposable(disposable)
    }
}
