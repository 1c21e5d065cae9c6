package com.ixsalia.kyanite.view.product.clothsize.clothtypelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseClassActivity
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.kyanite.view.product.clothsize.ClothesSource
import com.ixsalia.kyanite.view.product.clothsize.clothsizeselect.ClothSizeTypeAdapter
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.util.CommonlyMethod
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * The size groups. Started for a result, a tap returns the group as clothesSizeGroup.
 */
class ClothTypeListActivity : BaseClassActivity() {
    private val typeAdapter = ClothSizeTypeAdapter()
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloth_type_list)
        findViewById<CommonTitleBar>(R.id.title_cloth_type_list).leftTextView.onClick { onBackPressed() }
        findViewById<RecyclerView>(R.id.rvClothType).apply {
            layoutManager = LinearLayoutManager(this@ClothTypeListActivity)
            adapter = typeAdapter
        }
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.setSelectItem(position)
            if (callingActivity != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra("clothesSizeGroup", typeAdapter.data[position]))
                finish()
            }
        }
        loading = Observable.fromCallable { ClothesSource.sizeGroups() }.applySchedulers()
                .subscribe({ typeAdapter.setNewData(it) }, { CommonlyMethod.showToast(R.string.load_fail) })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TitleBarWindowUtils.setupWindow(window)
    }

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }
}
