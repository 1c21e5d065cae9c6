package com.ixsalia.kyanite.view.product.clothsize.clothsizeinfocreate

import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.api.ApiResult
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.view.product.clothsize.ClothesUrls
import com.ixsalia.product.models.SizeInfo
import io.reactivex.Observable

/**
 * Creates, renames and deletes one size on the server.
 */
class ClothSizeInfoCreatePresenter : BasePresenter<ClothSizeInfoCreateContract.View>(),
        ClothSizeInfoCreateContract.Presenter {

    override fun save(isCreate: Boolean, sizeInfo: SizeInfo) {
        val params = mapOf("name" to sizeInfo.name, "code" to sizeInfo.code, "type" to sizeInfo.groupID)
        val url = if (isCreate) ClothesUrls.newSize else ClothesUrls.updateSize
        addDisposable(call(params, url).subscribe({
            if (it.success) mView?.saveSuccess() else mView?.saveFail(it.errorCode)
        }, { mView?.saveFail(0) }))
    }

    override fun delete(code: Long) {
        addDisposable(call(mapOf("code" to code), ClothesUrls.deleteSize).subscribe({
            if (it.success) mView?.deleteSuccess() else mView?.deleteFail(it.errorCode)
        }, { mView?.deleteFail(0) }))
    }

    private fun call(params: Map<String, Any?>, url: String): Observable<ApiResult> = Observable.fromCallable {
        val client = ApiHolder.apiClient
        client.post(client.buildFormBody(params), url, 1)
    }.applySchedulers()
}
