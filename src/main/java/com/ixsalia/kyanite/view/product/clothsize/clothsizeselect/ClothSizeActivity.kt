package com.ixsalia.kyanite.view.product.clothsize.clothsizeselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseClassActivity
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.kyanite.view.product.clothsize.ClothesSource
import com.ixsalia.kyanite.view.product.clothsize.clothsizeinfocreate.ClothSizeInfoCreateActivity
import com.ixsalia.product.models.ClothesSizeGroup
import com.ixsalia.product.models.SizeInfo
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.util.CommonlyMethod
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Size groups on the left, the sizes of the chosen group on the right. With isSelect the sizes are
 * picked (one with singleSelect, else several) and returned as selectSizeList; a tap on a size
 * otherwise (and a long press always) opens it for editing. The title's right button adds a size to
 * the chosen group.
 */
class ClothSizeActivity : BaseClassActivity() {
    private val typeAdapter = ClothSizeTypeAdapter()
    private val sizeAdapter = ClothSizeInfoAdapter()
    private var select = ArrayList<SizeInfo>()
    private var singleSelect = false
    private var isSelect = false
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cloth_size)
        singleSelect = intent.getBooleanExtra("singleSelect", false)
        isSelect = intent.getBooleanExtra("isSelect", false)
        (intent.getSerializableExtra("selectSizeList") as? ArrayList<SizeInfo>)?.let { select = ArrayList(it) }
        sizeAdapter.setSelect(isSelect)
        sizeAdapter.setSingleSelect(singleSelect)

        val titleBar = findViewById<CommonTitleBar>(R.id.title_cloth_size)
        titleBar.leftTextView.onClick { onBackPressed() }
        titleBar.rightTextView.onClick {
            if (typeAdapter.data.isNotEmpty()) {
                startActivityForResult(Intent(this, ClothSizeInfoCreateActivity::class.java)
                        .putExtra("isCreate", true)
                        .putExtra("clothesSizeGroup", typeAdapter.getCurrentSelectItemEntity()), 1)
            }
        }
        val confirm = findViewById<TextView>(R.id.clothSizeConfirm)
        confirm.visibility = if (isSelect) View.VISIBLE else View.GONE
        confirm.onClick {
            if (select.isEmpty()) {
                CommonlyMethod.showToast(R.string.please_select_cloth_size)
            } else {
                setResult(Activity.RESULT_OK, Intent().putExtra("selectSizeList", select))
                finish()
            }
        }

        findViewById<RecyclerView>(R.id.rvSizeType).apply {
            layoutManager = LinearLayoutManager(this@ClothSizeActivity)
            adapter = typeAdapter
        }
        findViewById<RecyclerView>(R.id.rvSizeInfo).apply {
            layoutManager = LinearLayoutManager(this@ClothSizeActivity)
            adapter = sizeAdapter
        }
        typeAdapter.setOnItemClickListener { _, _, position ->
            typeAdapter.setSelectItem(position)
            showSizes(typeAdapter.data[position])
        }
        sizeAdapter.setOnItemClickListener { _, _, position ->
            val size = sizeAdapter.data[position]
            if (!isSelect) {
                edit(size)
                return@setOnItemClickListener
            }
            sizeAdapter.changeSelected(position)
            if (singleSelect) {
                select.clear()
                select.add(size)
            } else if (!select.removeAll { it.code == size.code }) {
                select.add(size)
            }
        }
        sizeAdapter.setOnItemLongClickListener { _, _, position ->
            edit(sizeAdapter.data[position])
            true
        }
        load()
    }

    private fun edit(size: SizeInfo) {
        startActivityForResult(Intent(this, ClothSizeInfoCreateActivity::class.java)
                .putExtra("isCreate", false)
                .putExtra("sizeInfo", size)
                .putExtra("clothesSizeGroup", typeAdapter.getCurrentSelectItemEntity()), 2)
    }

    private fun showSizes(group: ClothesSizeGroup) {
        sizeAdapter.setDataWithSelect(group.children, select)
        if (singleSelect) {
            sizeAdapter.initSelectPosition(group.children.indexOfFirst { size -> select.any { it.code == size.code } })
        }
        sizeAdapter.notifyDataSetChanged()
    }

    private fun load() {
        loading?.dispose()
        loading = Observable.fromCallable { ClothesSource.sizeGroups() }.applySchedulers().subscribe({ groups ->
            val current = if (typeAdapter.data.isEmpty()) 0 else typeAdapter.getCurrentSelectItem()
            typeAdapter.setNewData(groups)
            if (groups.isNotEmpty()) {
                val position = Math.min(current, groups.size - 1)
                typeAdapter.setSelectItem(position)
                showSizes(groups[position])
            }
        }, { CommonlyMethod.showToast(R.string.load_fail) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            load()
        }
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
