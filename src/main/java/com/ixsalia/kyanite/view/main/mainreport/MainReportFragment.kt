/*
 * Shows a seven-day sales summary, a chart and a grid of seven report shortcuts for the logged-in
 * shop. The shortcuts open local HTML pages in ReportWebPageModule. Pulling to refresh pushes
 * REFRESHING into ReportPresenter's state relay, and initData closes the spinner when FINISHED
 * comes back. Chart data feeds the chart view, and each non-empty report list fills the summary
 * text views with today's entry. Touching the chart picks another day by index. All of this needs
 * createView to have set viewModel and compositeDisposable first, and both are released together
 * on destroy or when the view is rebuilt.
 */
package com.ixsalia.kyanite.view.main.mainreport

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.PopupWindowCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BaseFragment
import com.ixsalia.kyanite.entity.ReportDayData
import com.ixsalia.kyanite.network.ApiClient
import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiResult
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.utils.formatAmount
import com.ixsalia.kyanite.view.main.ReportWebPageModule
import com.ixsalia.kyanite.view.main.mainreport.a.ChartData
import com.ixsalia.kyanite.view.main.mainreport.a.RefreshState
import com.ixsalia.kyanite.view.main.mainreport.a.ReportPresenter
import com.ixsalia.uimodule.adapter.MainTopMenuAdapter
import com.ixsalia.uimodule.chart.ChartView
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.util.HashMap
import org.json.JSONObject

/**
 * Shows a summary of seven days of report data, fed by ReportPresenter, above a grid
 * of report pages that open as local HTML in ReportWebPageModule.
 */
class MainReportFragment : BaseFragment<MainReportContract.View, MainReportPresenter>(), MainReportContract.View {
    protected override var mPresenter: MainReportPresenter = MainReportPresenter()
    /**
     * A new instance is made on every createView. It is lateinit, so initView, initData and
     * changeData are only valid after createView has run.
     */
    lateinit private var viewModel: ReportPresenter
    /**
     * Holds the state and chart subscriptions made in initData, so they can be cut off in one
     * clear().
     */
    lateinit private var compositeDisposable: CompositeDisposable
    lateinit private var mainTopMenuAdapter: MainTopMenuAdapter


    companion object {
        fun newInstance(): MainReportFragment {
            val args = Bundle()
            val fragment = MainReportFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The inflated layout is kept in mainLayout and reused when the view is rebuilt. On reuse, the
     * old subscriptions are cleared and the old presenter is disposed before fresh ones replace
     * them, so no earlier stream keeps writing into the shared views. On first inflation a null
     * container throws at the !! operator.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (mainLayout == null) {
            mainLayout = inflateView(R.layout.fragment_main_report, container!!)
        } else {
            compositeDisposable.clear()
            viewModel.dispose()
        }
        viewModel = ReportPresenter()
        compositeDisposable = CompositeDisposable()
        return mainLayout!!
    }


    override fun onNetworkLazyLoad() {

    }

    override fun initView() {

        val title_bar = requireView().findViewById<CommonTitleBar>(R.id.main_title_bar)
        // Without a logged-in user, the safe call yields null and the title is set to null.
        title_bar.centerTextView.text = App.instance.loginUser?.sUserName


        mainTopMenuAdapter = MainTopMenuAdapter()
        requireView().findViewById<RecyclerView>(R.id.top_menu).adapter = mainTopMenuAdapter
        // Four columns give the seven entries two rows, four and then three.
        requireView().findViewById<RecyclerView>(R.id.top_menu).layoutManager = GridLayoutManager(getFragmentActivity(), 4)
        val list = ArrayList<MainTopMenuEntity>()

        // The first argument is the page name that setListens puts into the asset path. For
        // example, main_saleRank opens widget/html/main_saleRank.html.
        list.add(MainTopMenuEntity("main_reconciliation", getString(R.string.reconciliation), R.drawable.reconciliation))
        list.add(MainTopMenuEntity("main_analysis", getString(R.string.meta_analysis), R.drawable.meta_analysis))
        list.add(MainTopMenuEntity("main_operation" , getString(R.string.operation_analysis), R.drawable.operation_analysis))
        list.add(MainTopMenuEntity("main_saleRank" , getString(R.string.sales_rankings), R.drawable.sales_rankings))
        list.add(MainTopMenuEntity("main_timeSale" , getString(R.string.time_sales), R.drawable.time_sales))
        list.add(MainTopMenuEntity("main_priceChange" , getString(R.string.price_movement), R.drawable.price_movement))
        list.add(MainTopMenuEntity("main_transactionDetail" , getString(R.string.transaction_details), R.drawable.transaction_details))
        mainTopMenuAdapter.addData(list)

        // The custom header and the refresh flags are applied only while an activity is attached.
        // Load-more is turned off, so only pull-down refresh is possible.
        activity?.let {
            val headerView = LqkRefreshView(it)
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).setHeaderView(headerView)
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).setFloatRefresh(false)
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).setOverScrollRefreshShow(false)
            requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).setEnableLoadmore(false)
        }
        // Must run after mainTopMenuAdapter is assigned, because it registers the item click
        // listener on it.
        setListens()
    }

    private fun setListens() {
        mainTopMenuAdapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as MainTopMenuEntity
            val locale = resources.configuration.locale.language
            // Every language other than "zh" maps to "en". For example, a "de" locale sends
            // language=en.
            val languageCode = if (locale == "zh") "cn" else "en"
            // The query values are inserted without encoding. For the time-sales entry on a
            // Chinese locale the path ends in
            // main_timeSale.html?shopid=<shopId>&language=cn&isSub=true&industry=1&env=<environmentName>.
            val url = "file:///android_asset/widget/html/${entity.url}.html?shopid=${App.instance.settings.shopId}&language=$languageCode&isSub=true&industry=1&env=${ApiEndpoints.environmentName}"
            val intent = Intent(getFragmentActivity(), ReportWebPageModule::class.java)
            intent.putExtra("startUrl", url)
            startActivity(intent)
        }
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // The pull gesture starts loading only through this relay value. The spinner stays
                // open until the presenter emits FINISHED on the same relay.
                viewModel.state.accept(RefreshState.REFRESHING)
            }
        })
        // Move, press and release all call changeData with the touched point's index, so the
        // summary follows the finger across the chart.
        requireView().findViewById<ChartView>(R.id.cv_chartView).setOnValueChangeCallBack(object : ChartView.ValueChangeCallBack{
            override fun onValueChanged(xValue: String, yValue: String, position: Int) {
                changeData(position)
            }

            override fun onValueDown(xValue: String, yValue: String, position: Int) {
                changeData(position)
            }

            override fun onValueUp(xValue: String, yValue: String, position: Int) {
                changeData(position)
            }

        })
        requireView().findViewById<ImageView>(R.id.iv_label_business_sales_tips).setOnClickListener {
            showHint(requireView().findViewById(R.id.tv_label_business_sales), getString(R.string.business_sales_tips))
        }
        requireView().findViewById<ImageView>(R.id.iv_label_total_sale_tips).setOnClickListener{
            showHint(requireView().findViewById(R.id.tv_label_total_sale),getString(R.string.total_sales_tips))
        }
    }

    /**
     * Builds the tip popup and places it next to the given label. The third constructor argument
     * is one integer resource on screens with density above 2 and the other resource otherwise.
     */
    private fun showHint(view: View, content: CharSequence) {
        val density = resources.displayMetrics.density
        val hintPopupWindow = HintPopupWindow(
                activity, content,
                if (density > 2) {
                    resources.getInteger(R.integer.report_density_3)
                } else {
                    resources.getInteger(R.integer.report_density_2)
                }
                , R.drawable.hint_bg_down_left
        )
        val hintView = hintPopupWindow.contentView
        // The content is measured before it is shown, because the x offset below needs its
        // measured width.
        hintView.measure(
                HintPopupWindow.toMeasureSpec(hintPopupWindow.width),
                HintPopupWindow.toMeasureSpec(hintPopupWindow.height)
        )
        // The x offset is the label's right edge, minus 0.1936619718309859 of the popup's measured
        // width, plus half the total-sale tip icon's width. For example, a right edge of 300, a
        // width of 284 and an icon 40 wide give 300 - 55 + 20 = 265.
        val x = view.right - (hintView.measuredWidth * 0.1936619718309859).toInt() + requireView().findViewById<ImageView>(R.id.iv_label_total_sale_tips).getWidth() / 2
        // Moves the popup up by half the label's height and down by half the tip icon's height.
        val y = -(view.bottom - view.top)/2 + requireView().findViewById<ImageView>(R.id.iv_label_total_sale_tips).getHeight()/2

        PopupWindowCompat.showAsDropDown(hintPopupWindow, view, x, y, Gravity.START)
    }

    override fun hideRefreshView() {
    }

    override fun hideLoadMoreView() {
    }

    override fun initData() {
        // Starts the refresh layout's refresh state as soon as the data is first set up.
        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).startRefresh()

        // Only FINISHED passes the filter. The relay is observed on the main thread because
        // finishRefreshing touches the view.
        compositeDisposable.add(viewModel.state.observeOn(AndroidSchedulers.mainThread()).filter(RefreshEventFilter)
                .subscribe(object : Consumer<Any> {
                    override fun accept(state: Any) {
                        onRefreshFinished(state as RefreshState)
                    }

                    fun onRefreshFinished(refreshEvent: RefreshState) {
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.refresh).finishRefreshing()
                    }

                })
        )

        // There is no observeOn here, so setData runs on whichever thread chartDataSubject emits
        // from.
        compositeDisposable.add(viewModel.chartDataSubject.subscribe(object : Consumer<Any> {
                    override fun accept(chartData: Any) {
                        onChartData(chartData as ChartData)
                    }

                    fun onChartData(chartData: ChartData) {
                        requireView().findViewById<ChartView>(R.id.cv_chartView).setData(chartData.dates, chartData.yAxisLabels, chartData.amounts)
                    }
                })
        )

        // Empty lists are dropped, so changeData only runs after real data arrives.
        viewModel.reportData
                .filter(ReportDataFilter())
                .subscribe(object : Consumer<Any> {
                    override fun accept(days: Any) {
                        onReportDataChanged(days as List<ReportDayData>)
                    }

                    // Index 6 is today's entry of the seven-day data
                    fun onReportDataChanged(reportDayDatas: List<ReportDayData>) {
                        changeData(6)
                    }
                })
        getLqkConfig()
    }
    fun getLqkConfig(){
        val observable = Observable.create(ConfigFetcher)
        // applySchedulers wraps the observable. Results go to ConfigResponseHandler, errors to
        // ErrorHandler, and completion to EmptyAction.
        applySchedulers(observable).subscribe(ConfigResponseHandler, ErrorHandler, EmptyAction)
    }

    /**
     * Reads the presenter's current list rather than the emitted value, so chart touches and new
     * data both show the same source. Index 6 is labelled as today, and any other index uses that
     * entry's showTime. For example, touching chart point 3 shows entry 3's amounts under its
     * showTime.
     */
    private fun changeData(position: Int) {
        val reportData = viewModel.reportData.list
        if (reportData != null && !reportData.isEmpty()) {
            val lastData = reportData[position]
            requireView().findViewById<TextView>(R.id.total_amount_by_day).setText(formatAmount(lastData.saleAmount, true, false, 2))
            requireView().findViewById<TextView>(R.id.order_amount_by_day).setText(lastData.orderCount.toString())
            requireView().findViewById<TextView>(R.id.market_amount_by_day).setText(formatAmount(lastData.openAmount, true, false, 2))
            requireView().findViewById<TextView>(R.id.goods_amount_by_day).setText(formatAmount(lastData.waresCount, true, false, 2))
            if (position == 6) {
                requireView().findViewById<TextView>(R.id.title_by_day).setText(getString(R.string.pos_today))
            }
            else {
                requireView().findViewById<TextView>(R.id.title_by_day).setText(lastData.showTime)
            }
        }
    }

    /**
     * Lets only the FINISHED state through, so the spinner closes once per completed load.
     */
    object RefreshEventFilter : Predicate<RefreshState> {
        override fun test(refreshEvent: RefreshState): Boolean {
            return refreshEvent == RefreshState.FINISHED
        }
    }

    /**
     * Passes only non-empty lists, which keeps changeData from running on an empty list.
     */
    class ReportDataFilter : Predicate<List<ReportDayData>> {
        override fun test(t: List<ReportDayData>): Boolean {
            return !t.isEmpty()
        }
    }

    /**
     * Releases the subscriptions and the presenter when the fragment is destroyed, after the base
     * class has run its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        viewModel.dispose()
    }


    override fun showMsg(res: Int) {
    }

    /**
     * Calls ApiClient.send inside subscribe with an empty parameter map, then emits exactly one
     * result and completes. Anything thrown by send inside Observable.create reaches the error
     * consumer instead of the caller.
     */
    object ConfigFetcher : ObservableOnSubscribe<ApiResult> {
        override fun subscribe(emitter: ObservableEmitter<ApiResult>) {
            val result = ApiClient.send(
                    ApiClient.buildParams(HashMap<String, Any>(), true, false),
                    ApiEndpoints.lqkConfigUrl, 1)

            emitter.onNext(result)
            emitter.onComplete()
        }
    }

    object ConfigResponseHandler : Consumer<ApiResult> {

        override fun accept(response: ApiResult) {
            handleConfig(response)
        }

        /**
         * On success, the message must be a JSON object holding an integer costPriceMode, which is
         * written into the app settings. A parse failure or missing key throws inside this
         * consumer, and RxJava then passes it to ErrorHandler. On failure the message is only
         * logged.
         */
        private fun handleConfig(result: ApiResult) {
            if (result.success) {
                Log.e("getLqkConfig",result.message)
                val json = JSONObject(result.message)
                App.instance.settings.costPriceMode = json.getInt("costPriceMode")
            } else {
                Log.e("getLqkConfig",result.message)
            }
        }
    }
    /**
     * The only handling for network or parsing errors is printing the stack trace. Settings keep
     * their previous costPriceMode.
     */
    object ErrorHandler : Consumer<Throwable> {
        override fun accept(err: Throwable) {
            handleError(err)

        }
        private fun handleError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * The completion callback has nothing left to do, because the single result was already
     * handled in onNext.
     */
    object EmptyAction : Action {
        override fun run() {

        }

    }

}
