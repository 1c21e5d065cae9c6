package com.ixsalia.kyanite.view.product.color

import android.arch.lifecycle.ViewModel
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.view.product.clothsize.ClothesSource
import com.ixsalia.kyanite.view.product.clothsize.ClothesUrls
import com.ixsalia.product.models.ColorInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/** One message of [ColorCreateViewModel]: its type and its data. */
class ColorMessage(val type: ColorMessageType, val data: Any?)

/**
 * Loads and saves the shop's colours; the results arrive as messages on the main thread.
 */
class ColorCreateViewModel : ViewModel() {
    private val messages = PublishSubject.create<ColorMessage>()
    private val disposables = CompositeDisposable()

    fun getMessageObservable(): Observable<ColorMessage> = messages

    fun loadColors() {
        disposables.add(Observable.fromCallable { ClothesSource.colors().toMutableList() }.applySchedulers()
                .subscribe({ messages.onNext(ColorMessage(ColorMessageType.COLOR_LIST, it)) },
                        { messages.onNext(ColorMessage(ColorMessageType.COLOR_ERROR, 0)) }))
    }

    /** Creates the colour (id 0 or unknown to the server) or changes it. */
    fun saveColor(color: ColorInfo) {
        val params = mapOf("id" to (if (color.id == 0L) "" else color.id.toString()),
                "name" to color.name, "color" to color.color)
        disposables.add(Observable.fromCallable { ClothesSource.post(params, ClothesUrls.saveColor) }.applySchedulers()
                .subscribe({
                    messages.onNext(if (it.success) ColorMessage(ColorMessageType.COLOR_SAVED, it.message)
                    else ColorMessage(ColorMessageType.COLOR_ERROR, it.errorCode))
                }, { messages.onNext(ColorMessage(ColorMessageType.COLOR_ERROR, 0)) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
