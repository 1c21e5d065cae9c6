/*
 * An Android screen for editing an existing member's phone, card number, name, birthday, remark
 * and rank. It reads the member and the rank-discount list from the launching intent, gives the
 * member to the presenter, and then wires every input so each edit goes to the presenter as it
 * happens. Through the view contract it fills the fields, toggles the save button and shows
 * messages. It also handles the success callbacks for save and delete, which open the info or list
 * screen and close this one. The rank picker is a dialog built on first use and reused afterwards.
 */
package com.ixsalia.vip.view.edit

import android.app.DatePickerDialog
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.view.View
import android.widget.Toast
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.ixsalia.base.BaseActivity
import com.ixsalia.entity.CustomerVipEntity
import com.ixsalia.entity.MemberRankDiscount
import com.ixsalia.entity.VipEntity
import com.ixsalia.kyanite.view.commonadapter.TextSelectAdapter
import com.ixsalia.ui.dialog.PosSelectDialog
import com.ixsalia.uimodule.edittext.SimpleTextWatcher
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.util.CommonlyMethod
import com.ixsalia.util.SpannableFormatter
import com.ixsalia.vip.view.info.MemberInfoActivity
import com.ixsalia.vip.view.memberlist.MemberListActivity
import com.ixsalia.vip_mobile_module.R
import kotlinx.android.synthetic.main.activity_member_edit.*
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MemberEditActivity : BaseActivity<MemberEditContract.View, MemberEditPresenter>(), MemberEditContract.View {

    /**
     * Set from the intent in initView and read with !! in showLevelDialog, so the rank picker
     * needs initView to have run first.
     */
    private var memberRankDiscounts: List<MemberRankDiscount>? = null
    /**
     * Holds the rank names by the same index as memberRankDiscounts. It is allocated on the first
     * opening of the picker and refilled on each opening.
     */
    private var memberRankNames: Array<String?>? = null
    /**
     * The last picked index, used to look up the matching rank's id.
     */
    private var memberRankPosition: Int = 0
    private var memberRankID: Long = 0
    private var memberRankName: String? = ""
    private var memberRankDialog: PosSelectDialog<Array<String>>? = null

    private var vipLevelAdapter: TextSelectAdapter<String>? = null
    /**
     * Built once on the first call to showLevelDialog and reused for later openings.
     */
    private var dialog: MaterialDialog? = null

    override var mPresenter: MemberEditPresenter = MemberEditPresenter()

    override fun afterDeleteSuccessful() {
        startActivity(Intent(this, MemberListActivity::class.java))
        finish()
    }

    override fun afterSaveSuccessful() {
        startActivity(Intent(this, MemberInfoActivity::class.java).apply {
            putExtra("id", mPresenter.getVip()?.ID)
            // The shop ID is sent as a String built by a template, so the receiving screen reads
            // it as a string; a null value arrives as "null".
            putExtra("nBelongShopID", "${mPresenter.getVip()?.belongShopID}")
        })
        finish()
        Toast.makeText(this, getString(R.string.poj_success_update), Toast.LENGTH_SHORT).show()
    }

    /**
     * All three flags are switched together so the button can neither be tapped nor take focus
     * while disabled.
     */
    override fun switchSaveButtonStatus(enable: Boolean) {
        btn_save.isClickable = enable
        btn_save.isEnabled = enable
        btn_save.isFocusable = enable
    }

    override fun layoutResID() = R.layout.activity_member_edit

    override fun initData() {

    }

    override fun initView() {
        mPresenter.init(this)

        // Renders the label followed by a red asterisk marking a required field; the color specs
        // apply to the arguments in order.
        tv_phone.text = SpannableFormatter.format("%s%s",
                arrayOf(getString(R.string.l_userPhone), "*"),
                arrayOf(SpannableFormatter.ColorSpec.of(resources.getColor(R.color.setting_text_color1)),
                        SpannableFormatter.ColorSpec.of(resources.getColor(R.color.red_color_10500))))
        tv_card.text = SpannableFormatter.format("%s%s",
                arrayOf(getString(R.string.pos_vip_number), "*"),
                arrayOf(SpannableFormatter.ColorSpec.of(resources.getColor(R.color.setting_text_color1)),
                        SpannableFormatter.ColorSpec.of(resources.getColor(R.color.red_color_10500))))

        val intent = this.intent
        val bundle = intent.extras

        // The launching intent must carry this extra; if it is missing, the cast to a non-null
        // List throws.
        memberRankDiscounts = getIntent().getSerializableExtra("memberRankDiscounts") as List<MemberRankDiscount>

        // The extras bundle and its "vip" entry are required; a missing one throws here.
        val vip = bundle!!.getSerializable("vip") as VipEntity
        mPresenter.setVip(vip)

        // Listeners are attached only after the presenter holds the member.
        setListeners()
    }

    override fun showMsg(res: Int) {
        CommonlyMethod.showToast(res)
    }

    override fun setupView(vip: VipEntity?) {
        // String templates turn a null phone or card into the text "null", whereas name and remark
        // pass null straight to setText.
        et_phone.setText("${vip?.phone}")
        et_card.setText("${vip?.card}")
        tv_level_name.text = vip?.levelName
        et_name.setText(vip?.name)
        tv_birthday.text = vip?.birthday
        et_remark.setText(vip?.remark)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        TitleBarWindowUtils.setupWindow(window)

    }

    fun setListeners() {
        member_edit_title_bar.getLeftTextView().setOnClickListener {
            finish()
        }

        tv_birthday.setOnClickListener {
            // The picker opens on today's date unless the label already holds a date.
            val c: Calendar = Calendar.getInstance(Locale.CHINA)
            c.time = Date()
            var year: Int = c[Calendar.YEAR]
            var month: Int = c[Calendar.MONTH]
            var day: Int = c[Calendar.DAY_OF_MONTH]
            val s: String = tv_birthday.text.toString().trim { it <= ' ' }

            if ("" != s) {
                val date = CustomerVipEntity.getDate(s)

                // Each parsed part replaces today's value only when it is greater than zero, so a
                // zero part keeps today's value.
                if (date.year > 0) year = date.year
                if (date.month > 0) month = date.month
                if (date.day > 0) day = date.day
            }
            val dialog = DatePickerDialog(
                    this@MemberEditActivity,
                    DatePickerDialog.OnDateSetListener { _, pickedYear, pickedMonth, pickedDay ->
                        tv_birthday.text = "$pickedYear-${pickedMonth + 1}-$pickedDay"
                        mPresenter.setBirthday(tv_birthday.text.toString())
                    }, year, month, day)
            dialog.show()
        }
        // Each watcher trims the text and pushes it on every change, so the presenter's copy
        // tracks the fields without being read back at save time.
        et_phone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                mPresenter.setPhone(s.toString().trim())
            }
        })
        et_card.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                mPresenter.setCard(s.toString().trim())
            }
        })
        et_name.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                mPresenter.setName(s.toString().trim())
            }
        })
        et_remark.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                mPresenter.setRemark(s.toString().trim())
            }
        })
        ll_vip_level.setOnClickListener {
            showLevelDialog()
        }
        btn_save.setOnClickListener {
            mPresenter.save()
        }
        btn_delete.setOnClickListener {
            mPresenter.delete()
        }
    }


    private fun showLevelDialog() {

        // Allocated only once, sized from the rank list.
        if (memberRankNames == null) memberRankNames = arrayOfNulls<String>(memberRankDiscounts!!.size)
        val size = memberRankDiscounts!!.size
        // Names are copied again on every opening, so the adapter always shows the current
        // rankName values.
        for (index in 0 until size) {
            memberRankNames!![index] = memberRankDiscounts!![index].rankName
        }

        //创建自定义的Adapter

        if (dialog == null) {
            // The adapter, its text mapping and its click handler are created only together with
            // the dialog, which keeps them in step.
            vipLevelAdapter = TextSelectAdapter()
            vipLevelAdapter?.setISetText(object : TextSelectAdapter.ISetText<String> {
                override fun setItemText(item: String): String {
                    return item
                }
            })

            dialog = MaterialDialog.Builder(this@MemberEditActivity).cancelable(true)
                    .adapter(vipLevelAdapter!!, LinearLayoutManager(this@MemberEditActivity))
                    .title(R.string.vip_level_name_title)
                    .titleGravity(GravityEnum.CENTER)
                    .build()
            // Turns off the overscroll effect on the dialog's list.
            dialog!!.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

            // A tap records the position and updates the label. It sends the rank id and name to
            // the presenter, marks the row as selected and closes the dialog.
            vipLevelAdapter!!.setOnItemClickListener { _, _, position ->
                memberRankPosition = position
                if (null != memberRankDialog) {
                    memberRankDialog!!.setSelectedPosition(position)
                }
                tv_level_name.text = memberRankNames!![position]

                // This lookup works because the names and discounts share the same index.
                memberRankID = memberRankDiscounts?.get(memberRankPosition)!!.id
                mPresenter.setMemberRank(memberRankID, memberRankNames!![position]!!)
                memberRankName = memberRankNames!![position]
                vipLevelAdapter!!.setSelectedPosition(position)
                dialog!!.dismiss()
            }

        }
        // Reloads the adapter with the freshly copied names before each show.
        vipLevelAdapter!!.setNewData(memberRankNames!!.asList() as List<String>)
        dialog!!.show()
    }
}
