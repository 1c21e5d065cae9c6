/*
 * Shows a searchable, sortable and filterable list of members, with a header line giving the
 * member count and a total amount. One VipFilterEntity holds the sort clause, the filter clause
 * and the search keyword. The sort popup, the filter popup and the search box each change it and
 * then call refreshMemberList, which rebuilds the local database query in setupListViewItem and
 * then either asks the presenter to reload or sums the rows already loaded. Further pages come
 * from onLoadMoreListener, which posts the same filter to the member-list endpoint and hands the
 * parsed rows back to the list view. Tapping a row opens MemberInfoActivity for that member.
 */
package com.ixsalia.vip.view.memberlist

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.ixsalia.base.BaseActivity
import com.ixsalia.basic.RootApplication
import com.ixsalia.encrypt.EncryptUtils
import com.ixsalia.json.GsonUtils
import com.ixsalia.models.MemberDbHelper
import com.ixsalia.pos.api.ApiUrls
import com.ixsalia.ui.ProgressBarCircularIndeterminate
import com.ixsalia.ui.listview.FormListView
import com.ixsalia.ui.listview.FormListViewAdapter
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.util.CommonlyMethod
import com.ixsalia.util.JsonParser
import com.ixsalia.util.SpannableFormatter
import com.ixsalia.util.SpannableFormatter.ColorSpec
import com.ixsalia.util.StringUtils
import com.ixsalia.util.HttpUtils
import com.ixsalia.vip.view.VipFilterEntity
import com.ixsalia.vip.view.VipItemRequest
import com.ixsalia.vip.view.info.MemberInfoActivity
import com.ixsalia.vip_mobile_module.R

class MemberListActivity : BaseActivity<MemberListContract.View, MemberListPresenter>(),
    MemberListContract.View {

    /**
     * Presenter bound to this view through BaseActivity. refreshMemberList calls its reload() when
     * no search is active.
     */
    protected override var mPresenter: MemberListPresenter = MemberListPresenter();
    lateinit var lv_member: FormListView;
    private var et_query: EditText? = null;
    private var btn_clean: Button? = null;
    private var progress: ProgressBarCircularIndeterminate? = null;
    private var tv_no_data: TextView? = null;
    private var adapter: FormListViewAdapter? = null;
    /**
     * Shared sort, filter and keyword state. initView creates it; the sort popup, the filter
     * popup, the search box and onLoadMore all change it in place.
     */
    private var vipFilter: VipFilterEntity? = null;
    private var tv_header: TextView? = null;
    private var spinner: TextView? = null;
    /**
     * Last [count, amount] pair shown in the header. onDataLoaded shows it again when no search is
     * active.
     */
    private var summaryData: Array<String>? = null;
    /**
     * Both popups are built once on first use and then reused, so the filter fields keep their
     * text between openings.
     */
    private var popupWindow: PopupWindow? = null;
    private var tvFilter: TextView? = null;
    private var filterPopupWindow: PopupWindow? = null;


    /**
     * Called by the list view for each further page. It always calls onPageLoaded, with an empty
     * list when the request fails, so the list view gets an answer for every page it asks for.
     */
    private val onLoadMoreListener = object : FormListView.OnLoadMoreListener {
        override fun onLoadMore(page: Int) {
            var arrList: ArrayList<Map<String, String>?>? = ArrayList<Map<String, String>?>()
            val ixsaliaPreferenceManager = RootApplication.getScanResultStore()
            // These are exact string matches, spaces included, against two month/day orderings. A
            // match is replaced by DATE_FORMAT over sSpareField1. The new value is written back
            // into vipFilter, so later local queries in setupListViewItem also see it.
            if (vipFilter?.orderBy.equals(" CAST(ifnull(month ,'0') AS SIGNED integer) ,CAST(ifnull(day ,'0') AS SIGNED integer),_id ")){
                vipFilter?.orderBy = ("DATE_FORMAT(CAST(`sSpareField1` AS DATE),'%m'),DATE_FORMAT(CAST(`sSpareField1` AS DATE),'%d'),`_id`");
            }
            if (vipFilter?.orderBy.equals("CAST(ifnull(month ,'0') AS SIGNED integer) desc,CAST(ifnull(day ,'0') AS SIGNED integer)  desc,_id desc")){
                vipFilter?.orderBy =    "DATE_FORMAT(CAST(`sSpareField1` AS DATE),'%m') desc,DATE_FORMAT(CAST(`sSpareField1` AS DATE),'%d') DESC,`_id` desc";
            }
            // Sends the same orderBy, filter and keyword as the local query. Page size and page
            // number are sent as strings, for example page 2 becomes "2".
            val vipItemRequest = VipItemRequest(
                ixsaliaPreferenceManager.getShopId(),
                RootApplication.getScanResultStore().getUserId(),
                EncryptUtils.encode(RootApplication.getScanResultStore().sessionToken),
                "0",
                "1",
                "" + RootApplication.getScanResultStore().getPageSize(),
                "" + page,
                vipFilter?.orderBy,
                vipFilter?.getFilter(),
                "0",
                null,
                vipFilter?.keyword
            )
            vipItemRequest.bpartner_type = "3";
            var json = GsonUtils.toJson(vipItemRequest);
            Log.e("VipItemRequest", json)
            var sr = HttpUtils.post(ApiUrls.memberListUrl, json)
            // Rows are taken only when the body is non-empty, has a "result" key and that key
            // reads exactly "TRUE". Otherwise arrList stays the empty list made above.
            if (!TextUtils.isEmpty(sr)) {
                val iResult = JsonParser.parseMap(sr)
                if (iResult.containsKey("result")) {
                    val result = iResult["result"].toString();
                    if ("TRUE" == result) {
                        arrList = JsonParser.parseList(iResult["message"]);
                        Log.e("arrList", arrList!!.size.toString() + "");
                    }
                }
            }
            lv_member.onPageLoaded(arrList, page);

        }
    };


    /**
     * Opens the detail screen for the tapped member. The row index is position minus
     * headerViewsCount.
     */
    private var listViewItemClickListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            // Ignores taps past the loaded rows, such as a footer. For example, with 1 header and
            // 10 rows, position 11 gives 11 - 1 + 1 = 11 > 10 and returns.
            if (position - lv_member.headerViewsCount + 1 > lv_member.list.size) {
                return;
            }
            // Hides the soft keyboard that the search box may have opened before leaving the
            // screen.
            val peekDecorView = window.peekDecorView();
            if (null != peekDecorView) {
                val inputmanger = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
                inputmanger.hideSoftInputFromWindow(peekDecorView.windowToken, 0);
            }


            // The row's _id and nBelongShopID are passed on as the "id" and "nBelongShopID"
            // extras.
            val memberId =
                lv_member.list[position - lv_member.headerViewsCount]["_id"];
            val shopId =
                lv_member.list[position - lv_member.headerViewsCount]["nBelongShopID"];

            var intent = Intent(this@MemberListActivity, MemberInfoActivity::class.java);
            intent.putExtra("id", memberId);
            intent.putExtra("nBelongShopID", shopId);
            startActivity(intent);
        }

    };

    /**
     * Labels in the same order as the six options of the sort popup. Index 0 matches the default "
     * fSpareField1 desc " set in initView.
     */
    private val ORDERY: Array<String> = arrayOf(
        RootApplication.getInstance().getString(R.string.order_by_consume_amount_desc),
        RootApplication.getInstance().getString(R.string.order_by_consume_amount_asc),
        RootApplication.getInstance().getString(R.string.order_by_consume_time_desc),
        RootApplication.getInstance().getString(R.string.order_by_consume_time_asc),
        RootApplication.getInstance().getString(R.string.order_by_consume_count_desc),
        RootApplication.getInstance().getString(R.string.order_by_consume_count_asc)
    )

    override fun layoutResID(): Int {
        return R.layout.activity_member_list;
    }

    /**
     * Binds the views and sets the default sort to fSpareField1 descending before setListeners
     * wires everything up.
     */
    override fun initView() {
        lv_member = findViewById<FormListView>(R.id.lv_member);
        et_query = findViewById(R.id.et_query);
        btn_clean = findViewById(R.id.btn_clean);
        progress = findViewById(R.id.progress);
        tv_no_data = findViewById(R.id.tv_no_data);
        tv_header = findViewById(R.id.tv_header);
        spinner = findViewById(R.id.spinner);
        vipFilter = VipFilterEntity();
        vipFilter?.orderBy = (" fSpareField1 desc ");
        tvFilter = findViewById(R.id.tv_filter);
        setListeners();
    }

    override fun initData() {
        // Shows the label for the default sort. Tapping it opens the sort popup.
        spinner?.setText(ORDERY[0]);
        spinner?.setOnClickListener(View.OnClickListener {
            showPopUpWindow(it);
        })
    }

    /**
     * Reloads on every resume, so changes made on the detail screen show up on return.
     */
    override fun onResume() {
        super.onResume();
        refreshMemberList();
    }


    /**
     * Sums fSpareField1 over the rows loaded so far only, not over every match on the server, and
     * formats the total with CommonlyMethod.FormatOrRound.
     */
    private fun totalAmountFromCacheMembers(): String {
        var totalAmount = 0.0;
        var len = lv_member.list.size;
        for (i in 0 until len) {
            totalAmount += CommonlyMethod.parseAmount(lv_member.list[i]["fSpareField1"]);
        }
        return CommonlyMethod.FormatOrRound(this@MemberListActivity, totalAmount, true, true)
    }

    /**
     * Entry point after any change to sort, filter or search. It always rebuilds the local query
     * first.
     */
    private fun refreshMemberList() {
        setupListViewItem();
        val vipFilter = vipFilter;
        // With an empty search box and no keyword, the header comes from the presenter's reload.
        // Otherwise it is computed from the rows loaded so far.
        if (et_query?.text.isNullOrEmpty() && vipFilter?.keyword.isNullOrEmpty()) {
            mPresenter.reload();
            return;
        }
        var arrayOf = arrayOf(lv_member.list.size.toString() + "", totalAmountFromCacheMembers());
        setSingleOnlineMemberQuantity(arrayOf);
    }

    /**
     * Wires the title bar back button, the filter popup, paging, the load-finished callback, the
     * search box and the clear button.
     */
    fun setListeners() {
        lv_member.setOnItemClickListener(listViewItemClickListener)
        val title_bar = findViewById<CommonTitleBar>(R.id.member_list_title_bar)
        title_bar.getLeftTextView().setOnClickListener(View.OnClickListener { finish() })

        tvFilter?.setOnClickListener(View.OnClickListener {
            showFilterPopUpWindow()
        })

        // The load-more listener is registered before lv_member.init() is called.
        lv_member.setOnLoadMoreListener(onLoadMoreListener)
        lv_member.init();

        // count is the total number of rows and addedCount the number just added. A page that adds
        // 0 rows ends loading: the spinner is hidden, and "no data" shows only when count is also
        // 0.
        lv_member.setOnDataLoadedListener(object : FormListView.OnDataLoadedListener {
            override fun onDataLoaded(count: Int, addedCount: Int) {
                if (addedCount == 0) {
                    progress?.visibility = View.GONE;
                    if (count == 0) {
                        tv_no_data?.visibility = View.VISIBLE
                    } else {
                        tv_no_data?.visibility = View.GONE
                    }
                }


                // Same test as refreshMemberList. Without a search, the cached summaryData is
                // shown again. With a search, the header is recomputed from the loaded rows.
                if (et_query?.text.isNullOrEmpty() && vipFilter?.keyword.isNullOrEmpty()) {
                    if (summaryData != null) {
                        setSingleOnlineMemberQuantity(summaryData!!);
                    }
                } else {
                    val itemCount = lv_member.list.size;
                    setSingleOnlineMemberQuantity(
                        arrayOf(
                            "" + itemCount,
                            totalAmountFromCacheMembers()
                        )
                    );
                }
            }
        })
        et_query?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (s.length > 0) {
                    btn_clean?.visibility = View.VISIBLE
                } else {
                    btn_clean?.visibility = View.GONE;
                }
                val vipFilter: VipFilterEntity? = vipFilter
                // Wraps the text in % on both sides, so "138" becomes "%138%". An empty box
                // restores the default keyword of a new VipFilterEntity.
                vipFilter?.keyword = if (s.isEmpty()) VipFilterEntity().keyword else (String.format("%%%s%%", s.toString()));
                // Each edit rebuilds the query at once, so typing "138" runs three refreshes, one
                // per character.
                lv_member.notifyDataChanged();
                refreshMemberList()
            }

        })

        // Clearing the text triggers afterTextChanged with an empty string, which restores the
        // default keyword and hides this button.
        btn_clean?.setOnClickListener(View.OnClickListener {
            et_query?.setText("");
        })
    }

    /**
     * Rebuilds the local query from vipFilter and starts it. It resets the list, reuses or creates
     * the adapter, then calls lv_member.query.
     */
    fun setupListViewItem() {
        Log.e("setupListViewItem", "setupListViewItem")
        progress?.visibility = View.VISIBLE;
        var db: MemberDbHelper? = null
        try {
            db = MemberDbHelper(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // MemberDbHelper turns the orderBy and filter into an order clause and selection
        // arguments.
        val selectProduct: String? = db!!.buildOrder(vipFilter?.orderBy)
        var selectArgs = db.buildSelectArgs(vipFilter?.getFilter());
        val selectArgsNew = arrayOfNulls<String>(3);
        // Copies elements 1 to 3 of selectArgs into a new 3-element array, so buildSelectArgs must
        // return at least 4 entries or arraycopy throws.
        System.arraycopy(selectArgs, 1, selectArgsNew, 0, 3);
        // Columns read for each row. The adapter shows only sName and sContactMobilePhone;
        // fSpareField1 is also read by totalAmountFromCacheMembers.
        val columns = arrayOf(
            "sNumber",
            "sContactMobilePhone",
            "fAmount",
            "sName",
            "sSpareField1",
            "fPoints",
            "nSpareField2",
            "fSpareField1",
            "nConsumeTime"
        );
        // Clears the loaded rows before the new query, so the adapter and the totals start from an
        // empty list.
        lv_member.reset()
        // The adapter is created once and afterwards only given the current list through
        // updateData.
        if (adapter == null) {
            adapter = object : FormListViewAdapter(this@MemberListActivity, lv_member.list, lv_member) {
                // One holder field shared by every row. getView points it at the current row's
                // holder and bindData writes through it right after, so bindData must run only
                // straight after getView.
                var ViewHolder: RowHolder? = null

                // Inflates item_vip_info when no row is given to reuse, and stores its holder in
                // the view's tag. A reused row gets its holder back from the tag.
                override fun getView(positon: Int, mView: View?, parent: ViewGroup): View {

                    var convertView: View? = mView

                    if (convertView == null) {
                        ViewHolder = RowHolder()
                        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        convertView = inflater.inflate(R.layout.item_vip_info, null)
                        ViewHolder!!.tv_name = convertView!!.findViewById<View>(R.id.tv_name) as TextView
                        ViewHolder!!.tv_phone = convertView.findViewById<View>(R.id.tv_phone) as TextView
                        convertView.tag = ViewHolder
                    } else {
                        ViewHolder = convertView.tag as RowHolder
                    }
                    bindData(positon)
                    return convertView
                }

                private fun bindData(positon: Int) {
                    val item = items[positon];
                    // The phone is passed to StringUtils.truncate with a limit of 11. The name
                    // goes to StringUtils.ellipsize with a limit of 12.
                    ViewHolder!!.tv_phone!!.setText(StringUtils.truncate(item["sContactMobilePhone"] + "", 11))
                    val name: String? = item["sName"]
                    // A null or empty name falls back to the R.string.vip text.
                    val displayName = if (name.isNullOrEmpty()) this@MemberListActivity.getString(R.string.vip) else name;
                    ViewHolder!!.tv_name!!.setText(StringUtils.ellipsize(displayName, 12))

                }

                inner class RowHolder {
                    var tv_phone: TextView? = null
                    var tv_name: TextView? = null
                }
            }
        } else {
            adapter?.updateData(lv_member.list)
        }
        lv_member.adapter = adapter
        // The DB helper is closed right after the query call returns.
        lv_member.query(this@MemberListActivity, selectProduct, selectArgsNew, columns);
        db.close()
    }

    /**
     * Draws the header as four colored parts, "title one, count, title two, money symbol plus
     * amount". data[0] is the count and data[1] the formatted amount. It runs on the UI thread, so
     * it can be called from any thread.
     */
    override fun setSingleOnlineMemberQuantity(data: Array<String>) {
        runOnUiThread {
            // Cached here so onDataLoaded can show it again after a non-search page load.
            summaryData = data;
            val spanned = SpannableFormatter.format(
                "%s %s %s %s",
                arrayOf(
                    getString(R.string.vip_list_sum_title_one),
                    data[0],
                    getString(R.string.vip_list_sum_title_two),
                    RootApplication.getMoneySymbol() + data[1]
                ),
                arrayOf(
                    ColorSpec.of(resources.getColor(R.color.setting_text_color2)),
                    ColorSpec.of(resources.getColor(R.color.red_color_10500)),
                    ColorSpec.of(resources.getColor(R.color.setting_text_color2)),
                    ColorSpec.of(resources.getColor(R.color.red_color_10500))
                )
            );
            tv_header?.text = (spanned);
        };

    }

    /**
     * Opens the sort menu below the tapped view and dims the window to 70% alpha until the menu is
     * dismissed.
     */
    private fun showPopUpWindow(addMore: View) {
        val params: WindowManager.LayoutParams = window.attributes
        params.alpha = 0.7f
        window.attributes = params
        // The six click handlers are set once. Each one sets an orderBy clause, updates the label,
        // refreshes the list and dismisses the menu.
        if (popupWindow == null) {

            val contentView: View = View.inflate(this@MemberListActivity, R.layout.more_order_by_view, null)
            contentView.findViewById<View>(R.id.tv_order_by_consume_amount_desc)
                .setOnClickListener(View.OnClickListener {
                    vipFilter?.orderBy = (" fSpareField1 desc ")
                    spinner
                        ?.setText(getString(R.string.order_by_consume_amount_desc))
                    refreshMemberList()
                    popupWindow?.dismiss()
                })

            contentView.findViewById<View>(R.id.tv_order_by_consume_amount_asc)
                .setOnClickListener(View.OnClickListener {
                    vipFilter?.orderBy = (" fSpareField1 ")
                    spinner
                        ?.setText(getString(R.string.order_by_consume_amount_asc))
                    refreshMemberList()
                    popupWindow?.dismiss()
                })
            contentView.findViewById<View>(R.id.tv_order_by_consume_time_desc)
                .setOnClickListener(View.OnClickListener {
                    vipFilter?.orderBy =
                        ("  nConsumeTime desc ")
                    spinner
                        ?.setText(getString(R.string.order_by_consume_time_desc))
                    refreshMemberList()
                    popupWindow?.dismiss()
                })

            contentView.findViewById<View>(R.id.tv_order_by_consume_time_asc)
                .setOnClickListener(View.OnClickListener {
                    vipFilter?.orderBy =
                        ("  nConsumeTime ")
                    spinner
                        ?.setText(getString(R.string.order_by_consume_time_asc))
                    refreshMemberList()
                    popupWindow?.dismiss()
                })

            contentView.findViewById<View>(R.id.tv_order_by_consume_count_desc)
                .setOnClickListener(View.OnClickListener {
                    vipFilter?.orderBy = ("  nSpareField2 desc ")
                    spinner
                        ?.setText(getString(R.string.order_by_consume_count_desc))
                    refreshMemberList()
                    popupWindow?.dismiss()
                })
            contentView.findViewById<View>(R.id.tv_order_by_consume_count_asc)
                .setOnClickListener(View.OnClickListener {
                    vipFilter?.orderBy = (" nSpareField2 ")
                    spinner
                        ?.setText(getString(R.string.order_by_consume_count_asc))
                    refreshMemberList()
                    popupWindow?.dismiss()
                })
            // The last argument makes the popup focusable, so taps outside it dismiss it.
            popupWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT, true)
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow?.animationStyle = R.style.PopupAnimation //设置动画


        }
        val location = IntArray(2)
        addMore.getLocationOnScreen(location)
        // Restores full window alpha on dismiss, undoing the dimming set at the start of this
        // method.
        popupWindow?.setOnDismissListener(PopupWindow.OnDismissListener {
            val params: WindowManager.LayoutParams = this@MemberListActivity.window.attributes
            params.alpha = 1f
            this@MemberListActivity.window.attributes = params
        })

        // Places the menu at the left edge, below the anchor's top. For example, an anchor at
        // screen y 200 with height 90 gives 200 + 30 + 48 = 278.
        popupWindow?.showAtLocation(
            addMore,
            Gravity.NO_GRAVITY,
            0,
            location[1] + addMore.height / 3 + 48
        )
    }

    /**
     * Opens the range filter from the bottom of the screen and dims the window like the sort menu.
     * Confirm turns the six fields into an SQL condition string stored in vipFilter.filter.
     */
    private fun showFilterPopUpWindow() {
        val params: WindowManager.LayoutParams = window.attributes
        params.alpha = 0.7f
        window.attributes = params
        if (filterPopupWindow == null) {
            val contentView: View = View.inflate(this@MemberListActivity, R.layout.vip_filter_dialog, null)
            filterPopupWindow = PopupWindow(contentView, WRAP_CONTENT, WRAP_CONTENT, true)
            filterPopupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            filterPopupWindow?.animationStyle = R.style.dialog_bottom //设置动画
            val iv_close = contentView.findViewById<ImageView>(R.id.iv_close)
            val et_min_amount = contentView.findViewById<EditText>(R.id.et_min_amount)
            val et_max_amount = contentView.findViewById<EditText>(R.id.et_max_amount)
            val et_min_counts = contentView.findViewById<EditText>(R.id.et_min_counts)
            val et_max_counts = contentView.findViewById<EditText>(R.id.et_max_counts)
            val et_min_day = contentView.findViewById<EditText>(R.id.et_min_day)
            val et_max_day = contentView.findViewById<EditText>(R.id.et_max_day)
            val btnReset = contentView.findViewById<Button>(R.id.btn_reset)
            val btnConfirm = contentView.findViewById<Button>(R.id.btn_confirm)
            iv_close.setOnClickListener(View.OnClickListener {
                filterPopupWindow?.dismiss()
            })
            // Reset only clears the fields. The current filter stays until Confirm is pressed.
            btnReset.setOnClickListener(View.OnClickListener {
                et_min_amount.setText("");
                et_max_amount.setText("");
                et_min_counts.setText("");
                et_max_counts.setText("");
                et_min_day.setText("");
                et_max_day.setText("");
            })
            // Each range whose parsed min or max is non-zero adds an " and ... between min and
            // max" clause. An empty field counts as 0, so only a max of 500 gives "between 0 and
            // 500". An invalid range shows a toast and is left out, while the other ranges are
            // still applied.
            btnConfirm.setOnClickListener(View.OnClickListener {
                val buffer = StringBuffer()

                var min = 0
                var max = 0
                if (et_min_amount.text.isNotEmpty() || et_max_amount.text.isNotEmpty()) {
                    min = if (et_min_amount.text.isNotEmpty()) {
                        Integer.parseInt(et_min_amount.text.toString())
                    } else {
                        0
                    }
                    max = if (et_max_amount.text.isNotEmpty()) {
                        Integer.parseInt(et_max_amount.text.toString())
                    } else {
                        0
                    }
                    if (min != 0 || max != 0) {
                        // With only a min given, max stays 0. For example, min 100 gives 100 > 0,
                        // so the toast shows and no amount clause is added.
                        if (min > max) {
                            CommonlyMethod.showShortToast(R.string.consume_amount_range_error)
                        } else {
                            buffer.append(" and fSpareField1 between ").append(min).append(" and ").append(max)
                        }
                    }
                }

                if (et_min_counts.text.isNotEmpty() || et_max_counts.text.isNotEmpty()) {
                    min = if (et_min_counts.text.isNotEmpty()) {
                        Integer.parseInt(et_min_counts.text.toString())
                    } else {
                        0
                    }
                    max = if (et_max_counts.text.isNotEmpty()) {
                        Integer.parseInt(et_max_counts.text.toString())
                    } else {
                        0
                    }
                    if (min != 0 || max != 0) {
                        if (min > max) {
                            CommonlyMethod.showShortToast(R.string.consume_count_range_error)
                        } else {
                            buffer.append(" and nSpareField2 between ").append(min).append(" and ").append(max)
                        }
                    }
                }

                // Days are turned into a millisecond window ending min days ago and starting max
                // days ago. Unlike the other ranges, min must be strictly below max.
                if (et_min_day.text.isNotEmpty() || et_max_day.text.isNotEmpty()) {
                    min = if (et_min_day.text.isNotEmpty()) {
                        Integer.parseInt(et_min_day.text.toString())
                    } else {
                        0
                    }
                    max = if (et_max_day.text.isNotEmpty()) {
                        Integer.parseInt(et_max_day.text.toString())
                    } else {
                        0
                    }
                    if (min != 0 || max != 0) {
                        if (min >= max) {
                            CommonlyMethod.showShortToast(R.string.consume_amount_range_error)
                        } else {
                            // toLong is used because 30 days is 2,592,000,000 ms, which is above
                            // Int.MAX_VALUE. The same window is applied to nDateTime or
                            // nSpareField3, and each bound reads the clock again.
                            buffer.append(" and ( nDateTime between ").append(
                                System.currentTimeMillis() - max.toLong() * 24 * 60 * 60 * 1000
                            ).append(" and ").append(System.currentTimeMillis() - min.toLong() * 24 * 60 * 60 * 1000)
                                .append(
                                    " or nSpareField3 between "
                                ).append(
                                    System.currentTimeMillis() - max.toLong() * 24 * 60 * 60 * 1000
                                ).append(" and ").append(
                                    System.currentTimeMillis() - min.toLong() * 24 * 60 * 60 * 1000
                                ).append(" ) ")
                        }
                    }
                }
                // For example, " and nSpareField2 between 1 and 5" has its first "and" at index 1,
                // so the substring starts at 4 and gives " nSpareField2 between 1 and 5".
                var str = buffer.toString()
                if (str.isNotEmpty()) {
                    // drop the leading "and" of the first condition
                    str = str.substring(str.indexOf("and") + 3)
                }
                // An empty string is stored when no range applies, which clears any earlier
                // filter.
                vipFilter?.filter = (str)
                filterPopupWindow?.dismiss()
                refreshMemberList()

            })
        }
        filterPopupWindow?.setOnDismissListener(PopupWindow.OnDismissListener {
            val params: WindowManager.LayoutParams = this@MemberListActivity.window.attributes
            params.alpha = 1f
            this@MemberListActivity.window.attributes = params
        })

        // Shown at the bottom of the member_list view.
        filterPopupWindow?.showAtLocation(findViewById<View>(R.id.member_list), Gravity.BOTTOM, 0, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TitleBarWindowUtils.setupWindow(window)
    }

}
