package com.ixsalia.kyanite.view.producttype.edit

import android.app.Activity
import android.databinding.DataBindingUtil
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.binding.ProductTypeEditBinding
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.ToastUtils

/**
 * One product type: without the extra [TYPE_ID] a new one is made; with it, the type is loaded, and
 * can be renamed, shown or hidden on the cash screen (saved by the button) or deleted (title right).
 * A finished change ends the screen with RESULT_OK.
 */
class ProductTypeEditActivity : BaseActivity<ProductTypeEditContract.View, ProductTypeEditPresenter>(),
        ProductTypeEditContract.View {
    companion object {
        const val TYPE_ID = "typeID"
    }

    override var mPresenter: ProductTypeEditPresenter = ProductTypeEditPresenter()

    private lateinit var binding: ProductTypeEditBinding
    private var createMode = true
    private var productType = ProductTypeEntity(0, "")

    override fun setCustomerContentView(layoutResID: Int) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_type_edit)
    }

    override fun initView() {
        createMode = !intent.hasExtra(TYPE_ID)
        binding.setCreateMode(createMode)
        binding.setProductType(productType)
        binding.titleBar.leftTextView.setOnClickListener { onBackPressed() }
        if (!createMode) {
            binding.titleBar.rightTextView.setText(R.string.product_type_delete)
            binding.titleBar.rightTextView.setOnClickListener { mPresenter.deleteProductType(productType) }
        }
        binding.submitButton.setOnClickListener {
            if (createMode) mPresenter.createProductType(productType) else mPresenter.updateProductType(productType)
        }
    }

    override fun initData() {
        if (!createMode) mPresenter.loadProductType(intent.getLongExtra(TYPE_ID, 0))
    }

    override fun getActivity(): Activity? = this

    override fun showProductType(productType: ProductTypeEntity) {
        this.productType = productType
        binding.setProductType(productType)
    }

    override fun showErrorMessage(res: Int) = showMsg(res)

    override fun showCreateSuccess(res: Int) = done(res)

    override fun showUpdateSuccess(res: Int) = done(res)

    override fun showDeleteSuccess(res: Int) = done(res)

    private fun done(res: Int) {
        showMsg(res)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onComplete() {
    }

    override fun showMsg(res: Int) {
        ToastUtils.show(res)
    }

    override fun hideRefreshView() {
    }

    override fun hideLoadMoreView() {
    }
}
