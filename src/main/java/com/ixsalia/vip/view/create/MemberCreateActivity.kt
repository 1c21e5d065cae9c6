/*
 * Collects a new member's details and sends each edit to MemberCreatePresenter as it happens, so
 * the presenter holds the form state and the activity mostly mirrors it. initView asks the
 * presenter to load its data, wires the listeners, marks the required labels and seeds a default
 * birthday. The presenter calls back through the contract: setMemberRankDiscounts supplies the
 * ranks that the level dialog lists, and afterSaveSuccessful opens MemberInfoActivity for the
 * saved id. The level dialog and its adapter are built on the first open and reused after that.
 */
package com.ixsalia.vip.view.create

import android.app.DatePickerDialog
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.view.View
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixsalia.base.BaseActivity
import com.ixsalia.basic.RootApplication
import com.ixsalia.entity.CustomerVipEntity
import com.ixsalia.entity.MemberRankDiscount
import com.ixsalia.kyanite.view.commonadapter.TextSelectAdapter
import com.ixsalia.ui.dialog.PosSelectDialog
import com.ixsalia.uimodule.edittext.SimpleTextWatcher
import com.ixsalia.util.CommonlyMethod
import com.ixsalia.util.SpannableFormatter
import com.ixsalia.vip.view.info.MemberInfoActivity
import com.ixsalia.vip_mobile_module.R
import kotlinx.android.synthetic.main.activity_member_create.*
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MemberCreateActivity : BaseActivity<MemberCreateContract.View, MemberCreatePresenter>(), MemberCreateContract.View {
    override var mPresenter: MemberCreatePresenter = MemberCreatePresenter()
    /**
     * Stays null until the presenter supplies ranks; until then showLevelDialog returns without
     * showing anything.
     */
    private var mDiscounts: List<MemberRankDiscount>? = null

    /**
     * Created on the first dialog open and sized from the rank list at that time, then refilled on
     * each open. Index i holds the name of mDiscounts[i], so a clicked position maps straight to a
     * rank.
     */
    private var memberRankNames: Array<String>? = null
    private var mCurrentMemberRankPosition: Int = 0
    private var memberRankID: Long = 0
    private var memberRankName: String = ""
    private var memberRankDialog: PosSelectDialog<Array<String>>? = null

    private var vipLevelAdapter: TextSelectAdapter<String>? = null
    private var dialog: MaterialDialog? = null

    override fun setMemberRankDiscounts(discounts: List<MemberRankDiscount>) {
        mDiscounts = discounts
        // Needs at least one rank, because discounts[0] throws on an empty list. Only the label is
        // set here; the presenter learns a rank only when one is clicked in the dialog.
        tv_level_name.text = discounts[0].rankName
    }

    override fun layoutResID(): Int = R.layout.activity_member_create

    override fun initView() {
        mPresenter.initData()
        setListeners()
        // The two format arguments pair with the two colour specs, so the label text gets the
        // normal colour and the trailing "*" gets red.
        tv_phone.text = SpannableFormatter.format("%s%s",
                arrayOf(getString(R.string.l_userPhone), "*"),
                arrayOf(SpannableFormatter.ColorSpec.of(resources.getColor(R.color.setting_text_color1)),
                        SpannableFormatter.ColorSpec.of(resources.getColor(R.color.red_color_10500)))
        )
        tv_card.text = SpannableFormatter.format("%s%s",
                arrayOf(getString(R.string.pos_vip_number), "*"),
                arrayOf(SpannableFormatter.ColorSpec.of(resources.getColor(R.color.setting_text_color1)),
                        SpannableFormatter.ColorSpec.of(resources.getColor(R.color.red_color_10500)))
        )
        tv_birthday.text = "1990-1-1"
        // The presenter gets the same seeded string, so its birthday matches the label even if the
        // picker is never opened.
        mPresenter.setBirthday(tv_birthday.text.toString())
    }

    override fun initData() {
    }

    override fun showMsg(msgId: Int) {
        CommonlyMethod.showToast(msgId)
    }

    override fun afterSaveSuccessful(id: Long) {
        val intent = Intent(this, MemberInfoActivity::class.java)
        // The member id is sent as a String, and the shop id comes from the current scan-result
        // store.
        intent.putExtra("id", id.toString())
        intent.putExtra("nBelongShopID", RootApplication.getScanResultStore().shopId.toString()
        )
        startActivity(intent)
    }

    override fun switchSaveButtonStatus(enable: Boolean) {
    }

    override fun hideLoadMoreView() {

    }

    fun setListeners(){
        member_create_title_bar.leftTextView.setOnClickListener {finish()}
        tv_birthday.setOnClickListener {
            // The picker starts on today's date. A year, month or day parsed from the label
            // replaces today's value only when it is greater than zero.
            val calendar = Calendar.getInstance(Locale.CHINA)
            calendar.time = Date()

            var year = calendar.get(Calendar.YEAR)
            var month = calendar.get(Calendar.MONTH)
            var day = calendar.get(Calendar.DAY_OF_MONTH)

            val birthday = tv_birthday.text.toString().trim { it <= ' ' }

            if(""!=birthday){
                val dateString = CustomerVipEntity.getDate(birthday)

                if(dateString.year>0){
                    year = dateString.year
                }

                if(dateString.month>0){
                    month = dateString.month
                }
                if(dateString.day>0){
                    day = dateString.day
                }
            }

            DatePickerDialog(this, DatePickerDialog.OnDateSetListener {
                _, year, month, dayOfMonth ->
                tv_birthday.text = "$year-${month + 1}-$dayOfMonth"
                // The presenter always receives exactly the text the label shows.
                mPresenter.setBirthday(tv_birthday.text.toString())
            }, year, month, day).show()
        }

        // Every change sends the trimmed text, so the presenter already has the latest values when
        // save is pressed. The watchers below work the same way.
        et_phone.addTextChangedListener(object :SimpleTextWatcher(){
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                mPresenter.setPhone(editable.toString().trim())
            }
        })

        et_card.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                mPresenter.setCardNumber(editable.toString().trim())
            }
        })

        et_name.addTextChangedListener(object :SimpleTextWatcher(){
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                mPresenter.setName(editable.toString().trim())
            }
        })

        et_remark.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                mPresenter.setRemark(editable.toString().trim())
            }
        })

        ll_vip_level.setOnClickListener {
            showLevelDialog()
        }

        et_points.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(editable: Editable) {
                super.afterTextChanged(editable)
                // The trimmed text goes through CommonlyMethod.parseLong before the presenter
                // receives it as points.
                mPresenter.setPoints(CommonlyMethod.parseLong(editable.toString().trim()))
            }
        })

        btn_save.setOnClickListener {
            // Passes no arguments, because the presenter already holds every value the watchers
            // and the picker sent.
            mPresenter.create()
        }
    }

    private fun showLevelDialog() {
        val discounts = mDiscounts
        if (discounts == null){
            return
        }
        // Reuses the cached array when there is one. Otherwise it creates an array with one slot
        // per rank and stores it for later opens.
        val memberRankNames:Array<String> = memberRankNames ?: Array(discounts.size,{""}).also {
            memberRankNames = it
        }
        discounts.forEachIndexed { index, memberRankDiscount ->
            memberRankNames[index] = memberRankDiscount.rankName
        }
        // Built only once. The click listener captures the local array, which is the same cached
        // object that later opens refill.
        if (dialog == null) {
            vipLevelAdapter = TextSelectAdapter()
            vipLevelAdapter?.setISetText(object : TextSelectAdapter.ISetText<String> {
                override fun setItemText(item: String): String {
                    return item
                }
            })
            dialog = MaterialDialog.Builder(this)
                    .cancelable(true)
                    .adapter(vipLevelAdapter!!, LinearLayoutManager(this))
                    .title(R.string.vip_level_name_title)
                    .titleGravity(GravityEnum.CENTER)
                    .build()

            dialog!!.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

            // On a click, the position chooses both the label text and the rank at that index. The
            // rank's id and name go to the presenter, the row is marked selected and the dialog
            // closes.
            vipLevelAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                mCurrentMemberRankPosition = position
                memberRankDialog?.setSelectedPosition(position)

                tv_level_name.text = memberRankNames[position]

                val discount = mDiscounts?.get(mCurrentMemberRankPosition)
                memberRankID = discount!!.id
                mPresenter.setMemberRank(memberRankID, memberRankNames[position])
                memberRankName = memberRankNames[position]
                vipLevelAdapter!!.setSelectedPosition(position)
                dialog!!.dismiss()
            }
        }
        // Gives the adapter a fresh list made from the current names on every open, then shows the
        // reused dialog.
        vipLevelAdapter!!.setNewData(Arrays.asList(*memberRankNames))
        dialog!!.show()
    }
}
