/*
 * Creates or edits a single clothing size inside a size group. initData reads the intent extras
 * "clothesSizeGroup" and "isCreate", plus "sizeInfo" when editing, and wires the title bar and
 * delete actions. Save checks the name and the group, then either builds a new SizeInfo or renames
 * the one passed in, and sends it to the presenter. On success the presenter's callbacks set
 * RESULT_OK and finish; on failure they show a toast chosen by error code. A result for request
 * code 0 replaces the selected group.
 */
package com.ixsalia.kyanite.view.product.clothsize.clothsizeinfocreate

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BaseActivity
import com.ixsalia.kyanite.utils.onClick
import com.ixsalia.product.models.ClothesSizeGroup
import com.ixsalia.product.models.SizeInfo
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.util.CommonlyMethod
import kotlinx.android.synthetic.main.activity_cloth_size_info_create.*

class ClothSizeInfoCreateActivity :
    BaseActivity<ClothSizeInfoCreateContract.View, ClothSizeInfoCreatePresenter>(),
    ClothSizeInfoCreateContract.View {

    private var clothesSizeGroup: ClothesSizeGroup? = null
    private var isCreate = false
    // This is assigned in initData when editing, or on save when creating. The delete button is
    // hidden in create mode.
    private lateinit var sizeInfo: SizeInfo
    override var mPresenter: ClothSizeInfoCreatePresenter = ClothSizeInfoCreatePresenter()

    override fun layoutResID(): Int {
        return R.layout.activity_cloth_size_info_create
    }

    override fun initView() {

    }

    override fun initData() {
        // The group extra may be absent. In that case save is refused until a group arrives
        // through onActivityResult.
        val clothesSizeGroup = intent.getSerializableExtra("clothesSizeGroup")
        isCreate = intent.getBooleanExtra("isCreate", false)
        deleteSize.visibility = if (isCreate) View.GONE else View.VISIBLE
        if (clothesSizeGroup != null) {
            this.clothesSizeGroup = clothesSizeGroup as ClothesSizeGroup
        }
        this.clothesSizeGroup?.let { it ->
            ivgSizeTypeName.rightTextView?.text = it.groupName
        }

        if (!isCreate) {
            // In edit mode this cast expects the "sizeInfo" extra to be present.
            sizeInfo = intent.getSerializableExtra("sizeInfo") as SizeInfo
            ivgSizeName.rightEditText?.setText(sizeInfo.name)
        }

        title_bar_cloth_size_create.centerTextView.apply {
            text = getString(if (isCreate) R.string.activity_title_size_new else R.string.activity_title_size_edit)
        }

        title_bar_cloth_size_create.leftTextView.onClick {
            onBackPressed()
        }

        title_bar_cloth_size_create.rightTextView.onClick {
            val sizeName = ivgSizeName.rightEditText?.text.toString().trim()
            if (TextUtils.isEmpty(sizeName)) {
                CommonlyMethod.showToastText(getString(R.string.please_input_cloth_size_name))
                return@onClick
            }
            if (this.clothesSizeGroup == null) {
                CommonlyMethod.showToastText(getString(R.string.please_select_cloth_size_type))
                return@onClick
            }
            if (isCreate) {
                // The current time in milliseconds is passed as the second argument, and the group
                // ID comes from the selected group.
                sizeInfo = SizeInfo(sizeName, System.currentTimeMillis(), false,
                    true, this.clothesSizeGroup!!.groupID)
            } else {
                // In edit mode the existing object is changed in place, and only its name is
                // updated.
                sizeInfo.apply {
                    name = sizeName
                }
            }
            mPresenter.save(isCreate, sizeInfo)
        }

        deleteSize.onClick {
            mPresenter.delete(sizeInfo.code)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The group is only updated when request 0 returns OK with data.
        if (RESULT_OK == resultCode && requestCode == 0 && data != null) {
            val clothesSizeGroup = data.getSerializableExtra("clothesSizeGroup") as ClothesSizeGroup
            this.clothesSizeGroup = clothesSizeGroup
            ivgSizeTypeName.rightTextView?.text = clothesSizeGroup.groupName
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TitleBarWindowUtils.setupWindow(window)
    }

    // This screen has no refresh or load-more views, so these callbacks do nothing.
    override fun hideRefreshView() {
        //do noting
    }

    override fun hideLoadMoreView() {
        //do noting
    }

    override fun showMsg(res: Int) {
        //do noting
    }

    override fun deleteSuccess() {
        CommonlyMethod.showToast(R.string.delete_success)
        // RESULT_OK tells the calling screen that something changed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun deleteFail(errorCode: Int) {
        // 500007 gets its own "not exist" message. 500004 and every other code show the generic
        // delete failure.
        when (errorCode) {
            500007 -> {
                CommonlyMethod.showToast(R.string.cloth_size_not_exist)
            }
            500004 -> {
                CommonlyMethod.showToast(R.string.delete_fail)
            }
            else -> {
                CommonlyMethod.showToast(R.string.delete_fail)
            }
        }
    }

    override fun saveSuccess() {
        CommonlyMethod.showToast(if (isCreate) R.string.create_success else R.string.update_success)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun saveFail(errorCode: Int) {
        // 500006 reports a duplicate size. Every other code, 500002 included, shows the save or
        // update failure that matches the current mode.
        when (errorCode) {
            500006 -> {
                CommonlyMethod.showToast(R.string.cloth_size_exist)
            }
            500002 -> {
                CommonlyMethod.showToast(if (isCreate) R.string.save_fail else R.string.update_fail)
            }
            else -> {
                CommonlyMethod.showToast(if (isCreate) R.string.save_fail else R.string.update_fail)
            }
        }
    }
}
