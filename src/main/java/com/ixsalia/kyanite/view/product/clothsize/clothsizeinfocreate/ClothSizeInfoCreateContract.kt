package com.ixsalia.kyanite.view.product.clothsize.clothsizeinfocreate

import com.ixsalia.kyanite.base.IBaseView
import com.ixsalia.product.models.SizeInfo

interface ClothSizeInfoCreateContract {
    interface View : IBaseView {
        fun saveSuccess()

        /** errorCode: the server's code (500006 size exists), or 0 when the call itself failed. */
        fun saveFail(errorCode: Int)

        fun deleteSuccess()

        /** errorCode: the server's code (500007 no such size), or 0 when the call itself failed. */
        fun deleteFail(errorCode: Int)
    }

    interface Presenter {
        fun save(isCreate: Boolean, sizeInfo: SizeInfo)

        fun delete(code: Long)
    }
}
