/*
 * Runs the screen for creating or editing a clothing product, with ClothProductEditPresenter doing
 * the loading, saving and list changes and calling back into this activity through the contract's
 * view methods. initData relies on initView having run first, because it reads the isUpdate flag
 * and fills the size adapter that initView creates. Child screens for barcode scan, color pick and
 * size pick return through onActivityResult under request codes 0 to 4. Each result goes to the
 * presenter together with editPosition, the size row last clicked. The presenter then reports
 * changed or removed rows so the adapter refreshes only those.
 */
package com.ixsalia.kyanite.view.product.clothproductedit

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.text.method.DigitsKeyListener
import android.view.View

import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.databinding.ActivityClothProductEditBinding
import com.ixsalia.kyanite.entity.ClothProductEntity
import com.ixsalia.kyanite.entity.ClothSizeItem
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.onClick as click
import com.ixsalia.kyanite.utils.jumpForResult as launchActivity
import com.ixsalia.barcode.BarcodeScannerActivity as BaseScannerActivity
import com.ixsalia.kyanite.view.product.clothsize.clothsizeselect.ClothSizeActivity
import com.ixsalia.kyanite.view.product.color.ColorSelectActivity
import com.ixsalia.kyanite.view.product.productlist.base.ProductTypeListAdapter
import com.ixsalia.product.models.ClothesSizeInfo
import com.ixsalia.product.models.ColorInfo
import com.ixsalia.product.models.SizeCategory
import com.ixsalia.product.models.SizeInfo
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.util.CommonlyMethod
import com.ixsalia.util.SpannableFormatter
import com.ixsalia.util.listener.PrintTagClickListener

import kotlinx.android.synthetic.main.activity_cloth_product_edit.*

import java.io.Serializable
import java.util.ArrayList

class ClothProductEditActivity : BaseActivity<ClothProductEditContract.View, ClothProductEditPresenter>(), ClothProductEditContract.View {

    override var mPresenter: ClothProductEditPresenter = ClothProductEditPresenter()
    /**
     * Taken from the "isUpdate" extra in initView. It picks between the presenter's update and
     * create calls and is also passed to the size adapter's constructor.
     */
    private var isUpdate = false
    private lateinit var binding : ActivityClothProductEditBinding
    private lateinit var productClothListAdapter : ProductClothSizeListAdapter
    /**
     * Set to the clicked row's index before a child screen is launched, then read again when that
     * screen's result arrives. Color results for the whole product (request code 2) do not use it.
     */
    private var editPosition = 0

    /**
     * The layout is not taken from this value; setCustomerContentView inflates it through data
     * binding instead.
     */
    override fun layoutResID(): Int {
        return 0
    }

    override fun setCustomerContentView(layoutResID: Int) {
        super.setCustomerContentView(layoutResID)
        // Every later use of binding.productEntity depends on this assignment, so it must come
        // before initView and initData touch the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cloth_product_edit)
    }

    override fun deleteSuccess() {
        finish()
    }

    /**
     * Called by the presenter after it edits sizeItemList, so only the affected row is redrawn
     * instead of the whole list.
     */
    override fun notifyChangedOneColorSizeView(position: Int) {
        productClothListAdapter.notifyItemChanged(position)
    }

    override fun notifyRemovedOneColorSizeView(position: Int)  {
        productClothListAdapter.notifyItemRemoved(position)
    }

    override fun notifyColorSizeView() {
        productClothListAdapter.notifyDataSetChanged()
    }

    /**
     * Called with the product the presenter loaded in update mode. The adapter only receives the
     * size list when it is non-empty; otherwise it keeps its current rows.
     */
    override fun setUpView(productEntity: ClothProductEntity) {
        binding.setProductEntity(productEntity)
        val sizeList = productEntity.sizeItemList
        // Keeps the color label in step with the entity: each value the relay emits replaces the
        // label text.
        binding.productEntity?.colorNameRelay?.subscribe {
            tvProductColor.text = it
        }
        if (sizeList.isNotEmpty()) {
            productClothListAdapter.setNewData(sizeList)
        }
        pic_upload_view_container.data = productEntity.imageList
    }

    override fun hideLoadMoreView() {}

    override fun hideRefreshView() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TitleBarWindowUtils.setupWindow(window)
    }

    override fun initData() {
        // Falls back to 0 when the extra is missing, which is the normal case in create mode. The
        // picture container still receives that 0 below.
        val productEntityID = intent.getLongExtra("productEntityID", 0)
        binding.setIsUpdate(isUpdate)
        if (isUpdate) {
            mPresenter.loadProduct(productEntityID)

        } else {
            // Create mode builds a default product: one selected color and one average clothes
            // size.
            val selectColorItem = ColorInfo()
            selectColorItem.selected = true
            val selectSizeItem = SizeInfo(SizeCategory.CLOTHES_AVG)
            val selectClothesSizeInfo = ClothesSizeInfo(selectColorItem,selectSizeItem,0,true,0)
            val sizeList = ArrayList<ClothSizeItem>()
            val sizeSelectList = ArrayList<SizeInfo>().apply {
                add(selectSizeItem)
            }
            // Both default rows share the same ClothesSizeInfo and size-list instances and differ
            // only in the second argument, 1 versus 2.
            val sizeInfoList1 = ClothSizeItem(selectClothesSizeInfo, 1, sizeSelectList)
            val sizeInfoList2 = ClothSizeItem(selectClothesSizeInfo, 2, sizeSelectList)
            sizeList.add(sizeInfoList1)
            sizeList.add(sizeInfoList2)
            val selectColorList = ArrayList<ColorInfo>()
            selectColorList.add(selectColorItem)
            val defaultProductEntity = ClothProductEntity().apply {
                this.setSizeItemList(sizeList)
                this.setColorList(selectColorList)
                // The color label starts from the "none" string until colors are picked.
                this.colorNameRelay.accept(getString(R.string.none))
                this.setTypeName(getString(R.string.pos_no_type))
            }
            binding.setProductEntity(defaultProductEntity)
            productClothListAdapter.setNewData(sizeList)
        }
        // Subscribes to whichever entity the binding holds at this point, which in create mode is
        // the default entity built above.
        binding.productEntity?.colorNameRelay?.subscribe {
            tvProductColor.text = it
        }
        pic_upload_view_container.setProductId(productEntityID)

        if (isUpdate) {
            // The !! throws if there is no logged-in user or the flag is null. With report rights
            // the cost-price row is shown and the member-price row takes the center background.
            // Without them only the member-price row is last, so it takes the bottom background.
            when (App.instance.loginUser?.mReportAuth!!) {
                true -> {
                    ivgProductCostPrice.visibility = View.VISIBLE
                    ivgProductCostPrice.setBackgroundResource(R.drawable.ui201404_viewgroup_background_white_down)
                    this@ClothProductEditActivity.ivgProductMemberPrice.setBackgroundResource(R.drawable.ui201404_viewgroup_background_white_center)
                }
                false -> {
                    ivgProductCostPrice.visibility = View.GONE
                    this@ClothProductEditActivity.ivgProductMemberPrice.setBackgroundResource(R.drawable.ui201404_viewgroup_background_white_down)
                }
            }
            // Mode 0 shows an editable cost price. Mode 1 shows the average cost read-only in the
            // dialog button color, and mode 3 shows it editable. Any other value leaves the row as
            // the layout defines it.
            when (App.instance.preferenceManager
                    .costPriceMode) {
                0 -> {
                    ivgProductCostPrice.tvLeftTitle?.text = getString(R.string.cost_price_title)
                    ivgProductCostPrice.etRightContent?.isEnabled = true
                    ivgProductCostPrice.etRightContent?.setTextColor(resources.getColor(R.color.text_color_text_blue))
                }
                1 -> {
                    ivgProductCostPrice.tvLeftTitle?.text = getString(R.string.average_cost_price_title)
                    ivgProductCostPrice.etRightContent?.isEnabled = false
                    ivgProductCostPrice.etRightContent?.setTextColor(resources.getColor(R.color.new_pos_dialog_button_text))
                }
                3 -> {
                    ivgProductCostPrice.tvLeftTitle?.text = getString(R.string.average_cost_price_title)
                    ivgProductCostPrice.etRightContent?.isEnabled = true
                    ivgProductCostPrice.etRightContent?.setTextColor(resources.getColor(R.color.text_color_text_blue))
                }
            }
        } else {
            // Create mode never shows the cost-price row, so the member-price row becomes the
            // bottom one.
            ivgProductCostPrice.visibility = View.GONE
            ivgProductMemberPrice.setBackgroundResource(R.drawable.ui201404_viewgroup_background_white_down)
        }
    }

    /**
     * A tag is printed only when the print-tag row is checked, and this happens before RESULT_OK
     * is returned so the caller can refresh.
     */
    override fun createSuccess() {
        if (ivgProductPrintTag.isChecked()) {
            mPresenter.printTag(binding.productEntity)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun updateSuccess() {
        if (ivgProductPrintTag.isChecked()) {
            mPresenter.printTag(binding.productEntity)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showMsg(res: Int) = CommonlyMethod.showToast(res)

    /**
     * The adapter is filled inside also, right after the dialog is built. A pick writes the type
     * ID and name into the entity, updates the row text and closes the dialog.
     */
    override fun showTypeDialog(typeList: ArrayList<ProductTypeEntity>) {
        val adapter = ProductTypeListAdapter()
        val dialog = MaterialDialog.Builder(
                this@ClothProductEditActivity
        )
                .cancelable(true)
                .adapter(adapter, LinearLayoutManager(this@ClothProductEditActivity))
                .title(R.string.pos_product_type)
                .titleGravity(
                        GravityEnum.CENTER)
                .build().also { adapter.setNewData(typeList) }
        // Turns off the overscroll glow effect on the dialog's list.
        dialog.getRecyclerView().overScrollMode = View.OVER_SCROLL_NEVER
        dialog.show()
        adapter.setOnItemClickListener { _, _, position ->
            val selectTypeItem = adapter.data[position]
            binding.productEntity?.setTypeID(selectTypeItem.iD)
            binding.productEntity?.setTypeName(selectTypeItem.typeName)
            ivgProductTypeName.tvRightContent?.text = selectTypeItem.typeName
            dialog.dismiss()
        }
    }

    override fun initView() {
        // Must be read before initSizeRecyclerView runs, because the adapter is built with this
        // flag.
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        //保存按钮
        titleBarProductEdit.rightTextView.click {
            // Picture data is copied into the entity only at save time. The presenter decides
            // between create and update from isUpdate.
            binding.productEntity!!.setImageList(pic_upload_view_container.data)
            mPresenter.saveProduct(isUpdate, binding.productEntity)
        }

        // 设置条码键盘
        ivgProductBarcode.etScanContent?.keyListener = DigitsKeyListener.getInstance(
                getString(R.string.qrcodeChar))
        // PrintTagClickListener receives the row's check view, which is the state later read by
        // isChecked in createSuccess and updateSuccess.
        ivgProductPrintTag.setOnClickListener(
                PrintTagClickListener(
                        this,
                        ivgProductPrintTag.checkView
                )
        )

        // Builds a two-color label: the color title in the menu text color, followed by the
        // bracketed multi-select hint in gray.
        tvProductColorLabel.text = SpannableFormatter.format(
                "%s %s",
                arrayOf(getString(R.string.clothes_color), String.format("(%s)", getString(R.string.color_can_select_more_than_one))),
                arrayOf(SpannableFormatter.ColorSpec.of(resources.getColor(R.color.menu_list_text)), SpannableFormatter.ColorSpec.of(resources.getColor(R.color.gray_text_color)))
            )

        //标题的返回按钮
        titleBarProductEdit.leftTextView.click {
            onBackPressed()
        }

        //商品类型弹框
        ivgProductTypeName.click { mPresenter.loadProductTypes() }

        ivgProductBarcode.ibScan?.click {
            // Request code 0 sends the scanned barcode back to onActivityResult.
            launchActivity(this, BaseScannerActivity::class.java, 0)
        }

        ivgProductBarcode.setContentTextColor(R.color.font_brown_white)

        ivgProductBarcode.tvRightButton?.click {
            // Auto barcode: writes the stored counter into the field as a decimal number, then
            // stores the counter plus 1. For example, a counter of 1000 gives "1000" and leaves
            // 1001 for the next press. Only the field text is set here, not the entity.
            val systemTemplateId = App.instance.preferenceManager
                    .autoMakeBarcode
            ivgProductBarcode.etScanContent?.setText(String.format("%d", systemTemplateId))
            App.instance.preferenceManager
                    .autoMakeBarcode = systemTemplateId + 1
        }


        // Multi-color pick for the whole product under request code 2, seeded with the entity's
        // current color list.
        rlColor.click {
            val selectColorList = binding.productEntity?.colorList
            val intent = Intent().putExtra("selectColorList", selectColorList)
            launchActivity(this, ColorSelectActivity::class.java, intent, 2)
        }

        initSizeRecyclerView()
    }

    private fun initSizeRecyclerView() {
        // Vertical scrolling and nested scrolling are disabled so the list does not scroll on its
        // own inside the page.
        rvClothesSizeColor.apply {
            layoutManager =
                    object : LinearLayoutManager(this@ClothProductEditActivity) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
            isNestedScrollingEnabled = false
            productClothListAdapter = ProductClothSizeListAdapter(isUpdate)
            adapter = productClothListAdapter
            productClothListAdapter.setOnItemChildClickListener { baseAdapter, view, i ->
                editPosition = i
                when (view.id) {
                    // Adds sizes to this row through a multi-select screen seeded with the row's
                    // current sizes, under request code 1.
                    R.id.tvProductSizeAdd -> {
                        val selectSizeList = productClothListAdapter.data[i].sizeInfoList
                        val intent = Intent().apply {
                            putExtra("selectSizeList", selectSizeList as Serializable).putExtra("singleSelect", false).putExtra("isSelect",true)
                        }
                        launchActivity(this@ClothProductEditActivity, ClothSizeActivity::class.java, intent, 1)
                    }
                    // Replaces only this row's color: a single-select screen seeded with the row's
                    // one color, under request code 4.
                    R.id.tvProductColorGroup -> {
                        val selectColorList = ArrayList<ColorInfo>().apply {
                            add(productClothListAdapter.data[i].clothesSizeInfo.color)
                        }
                        val intent = Intent().apply {
                            putExtra("selectColorList", selectColorList)
                            putExtra("singleSelect", true)
                        }
                        launchActivity(this@ClothProductEditActivity, ColorSelectActivity::class.java, intent, 4)
                    }

                    // Replaces only this row's size through a single-select screen, under request
                    // code 3.
                    R.id.tvProductSize -> {
                        val selectSizeList = ArrayList<SizeInfo>().apply {
                            add(productClothListAdapter.data[i].clothesSizeInfo.size)
                        }
                        val intent = Intent().apply {
                            putExtra("selectSizeList", selectSizeList).putExtra("singleSelect", true).putExtra("isSelect",true)
                        }
                        launchActivity(this@ClothProductEditActivity, ClothSizeActivity::class.java, intent, 3)
                    }

                    R.id.tvProductClear -> {
                        // The row's quantity field loses focus before the presenter removes the
                        // row. In update mode, removal goes through removeItemOnUpdate instead of
                        // removeItem.
                        baseAdapter.getViewByPosition(this, i, R.id.tvProductNum)?.clearFocus()
                        when (isUpdate) {
                            true -> {
                                mPresenter.removeItemOnUpdate(binding.productEntity, editPosition)
                            }
                            false -> {
                                mPresenter.removeItem(binding.productEntity, editPosition)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picture container sees every result first, whatever its code or outcome. The request
        // codes below are then also checked against this activity's own codes 0 to 4.
        pic_upload_view_container.onActivityResult(
                requestCode, resultCode, data
        )
        // Cancelled or failed child screens change nothing here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The scanned text is written both to the entity and to the visible field.
                0 -> { // 条码
                    val result = data?.getStringExtra("barcodeResult")
                    binding.productEntity?.setBarcode(result)
                    ivgProductBarcode.etScanContent?.setText(result)
                }
                1 -> { //尺码
                    // Sizes picked for row editPosition: updateSizes in update mode, addSizes in
                    // create mode.
                    val selectSizeList : ArrayList<SizeInfo> = data?.getSerializableExtra("selectSizeList") as ArrayList<SizeInfo>
                    when (isUpdate) {
                        true -> {
                            mPresenter.updateSizes(binding.productEntity,selectSizeList,editPosition)
                        }
                        false -> {
                            mPresenter.addSizes(binding.productEntity,selectSizeList,editPosition)
                        }
                    }

                }
                2 -> { //颜色
                    // The chosen colors apply to the whole product, so no row position is passed.
                    val selectColorList : ArrayList<ColorInfo> = data?.getSerializableExtra("selectColorList") as ArrayList<ColorInfo>
                    when (isUpdate) {
                        true -> {
                            mPresenter.updateColors(binding.productEntity,selectColorList)
                        }
                        false -> {
                            mPresenter.addColors(binding.productEntity,selectColorList)
                        }
                    }
                }
                3 -> { //修改单个尺码
                    val selectSizeList : ArrayList<SizeInfo> = data?.getSerializableExtra("selectSizeList") as ArrayList<SizeInfo>
                    // Replaces the single size of row editPosition with the one chosen.
                    mPresenter.changeSize(binding.productEntity,selectSizeList,editPosition)
                }
                4 -> { //修改单个颜色
                    val selectColorList : ArrayList<ColorInfo> = data?.getSerializableExtra("selectColorList") as ArrayList<ColorInfo>
                    // Replaces the single color of row editPosition with the one chosen.
                    mPresenter.changeColor(binding.productEntity,selectColorList,editPosition)
                }
            }
        }
    }
}
