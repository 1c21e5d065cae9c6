package com.ixsalia.kyanite.view.product.productedit

import android.app.Activity
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.binding.ProductEditBinding
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.ToastUtils
import com.ixsalia.kyanite.view.product.productlist.base.ProductTypeListAdapter

/**
 * A retail product: extras isUpdate (Boolean), productEntity (the product to change) and barcode (a
 * new product's barcode). The title right saves; when changing, the button below deletes. Tapping
 * the type row picks the type. A saved or deleted product ends the screen with RESULT_OK.
 */
class ProductEditActivity : BaseActivity<ProductEditContract.View, ProductEditPresenter>(), ProductEditContract.View {
    override var mPresenter: ProductEditPresenter = ProductEditPresenter()

    private lateinit var binding: ProductEditBinding
    private var isUpdate = false
    private var product = ProductEntity()

    override fun setCustomerContentView(layoutResID: Int) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_edit)
    }

    override fun initView() {
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        if (isUpdate) {
            product = intent.getParcelableExtra("productEntity") ?: product
        } else {
            product.typeName = getString(R.string.pos_no_type)
            intent.getStringExtra("barcode")?.let { product.barcode = it }
        }
        binding.setCreateMode(isUpdate)
        binding.setProduct(product)
        binding.titleBar.leftTextView.setOnClickListener { onBackPressed() }
        binding.titleBar.rightTextView.setText(R.string.product_type_save)
        binding.titleBar.rightTextView.setOnClickListener { mPresenter.saveProduct(isUpdate, product) }
        binding.submitButton.setOnClickListener { mPresenter.deleteProduct(product) }
        binding.typeItem.setOnClickListener { mPresenter.loadProductTypes() }
    }

    override fun initData() {
        if (isUpdate) mPresenter.loadProduct(product.ID)
    }

    override fun showProduct(productEntity: ProductEntity) {
        if (productEntity.ID == 0L) return
        product = productEntity
        binding.setProduct(product)
    }

    override fun showTypeDialog(productTypeList: List<ProductTypeEntity>) {
        val adapter = ProductTypeListAdapter()
        adapter.setSelectedTypeId(product.typeID)
        val dialog = MaterialDialog.Builder(this)
                .title(R.string.pos_product_type)
                .adapter(adapter, LinearLayoutManager(this))
                .build()
        adapter.setNewData(productTypeList)
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(a: BaseQuickAdapter<Any, BaseViewHolder>?, view: android.view.View?, position: Int) {
                val type = adapter.data[position]
                product.typeID = type.id
                product.typeName = type.typeName
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun onSaved(res: Int) {
        showMsg(res)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showMsg(res: Int) {
        ToastUtils.show(res)
    }

    override fun showMsg(res: String) {
        if (!TextUtils.isEmpty(res)) ToastUtils.show(res)
    }

    override fun hideRefreshView() {
    }

    override fun hideLoadMoreView() {
    }
}
