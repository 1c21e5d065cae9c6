/*
 * Builds the home screen: a four-column grid of feature shortcuts gated by the signed-in user's
 * permissions, a news banner filled by a background loader, and an online-pay entry shown only for
 * one account type. initView reads userInfo from the App singleton, fills mainTopMenuAdapter, and
 * only then calls setListens, which attaches the grid click listener to that adapter. initData
 * calls getLqkConfig, which requests a server config and stores its costPriceMode in the App
 * settings. The news text and the cost price mode both go into the same App settings object.
 */
package com.ixsalia.kyanite.view.main.home.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.ixsalia.basic.RootApplication
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.config.AppConfig
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.base.BaseFragment
import com.ixsalia.kyanite.api.ApiEndpoints as ApiUrl
import com.ixsalia.kyanite.onlinepay.BindOnlinepayActivity
import com.ixsalia.kyanite.onlinepay.OnlinePayManager
import com.ixsalia.kyanite.onlinepay.OnlinePaymentActivity
import com.ixsalia.kyanite.utils.ActivityLauncher
import com.ixsalia.kyanite.view.main.AllModulesActivity
import com.ixsalia.kyanite.view.main.mainreport.MainTopMenuEntity
import com.ixsalia.kyanite.view.news.NewsListActivity
import com.ixsalia.kyanite.view.news.NewsLoader
import com.ixsalia.kyanite.view.product.productlist.clothproduct.ClothProductListActivity
import com.ixsalia.kyanite.view.productstockinventory.ProductStockInventoryActivity
import com.ixsalia.kyanite.view.productstockmanage.ProductStockManageActivity
import com.ixsalia.kyanite.view.producttype.list.ProductTypeActivity
import com.ixsalia.network.LqkNetwork
import com.ixsalia.network.LqkNetworkProvider
import com.ixsalia.network.LqkResponse
import com.ixsalia.print.bluetooth.BluetoothPrinterManager
import com.ixsalia.uimodule.adapter.MainTopMenuAdapter
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.json.JSONObject

class HomeFragment: BaseFragment<HomeContract.View, HomePresenter>(), HomeContract.View {

    companion object {

        /**
         * Returns a fragment whose arguments are an empty Bundle.
         */
        @JvmStatic
        fun newInstance() : HomeFragment {
            val bundle = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * res is a string resource id, which Toast resolves to text.
     */
    override fun showMsg(res: Int) {
        Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show()
    }
    override fun hideLoadMoreView() {
        // The home screen loads no pages, so it has no load-more view.
    }

    /**
     * Keeps the inflated layout, so a later createView returns the same view instead of inflating
     * it again.
     */
    private var rootView: View? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            // Only the first call inflates, and it requires a non-null container, which the !!
            // enforces.
            rootView = inflateView(R.layout.fragment_home, container!!)
        }
        return rootView!!
    }
    override fun hideRefreshView() {
        // The home screen has no pull-to-refresh view.
    }

    private lateinit var mainTopMenuAdapter: MainTopMenuAdapter
    override fun initView() {
        // Both permission flags must be present; a null userInfo or a null flag throws here,
        // before any view is touched.
        val isProductPermission = App.getInstance().userInfo?.productPermission!!
        val isStockPermission = App.getInstance().userInfo?.stockPermission!!
        view!!.findViewById<CommonTitleBar>(R.id.main_title_bar).centerTextView.text = App.getInstance().userInfo?.shopName
        mainTopMenuAdapter = MainTopMenuAdapter()
        view!!.findViewById<RecyclerView>(R.id.top_menu).adapter = mainTopMenuAdapter
        // With four columns, the five entries below fill one row of four and put the fifth alone
        // on a second row.
        view!!.findViewById<RecyclerView>(R.id.top_menu).layoutManager = GridLayoutManager(requireContext(), 4)
        val arrayList: ArrayList<MainTopMenuEntity> = ArrayList()
        // Each entry holds the screen to open, its title, its icon and whether the user may open
        // it; the click listener checks that flag.
        arrayList.add(
                MainTopMenuEntity(
                        ClothProductListActivity::class.java,
                        this@HomeFragment.getString(R.string.main_menu_title_product),
                        R.drawable.ic_product,
                        isProductPermission
                )
        )
        arrayList.add(
                MainTopMenuEntity(
                        ProductTypeActivity::class.java,
                        this@HomeFragment.getString(R.string.product_edit_type_name),
                        R.drawable.ic_product_type,
                        isProductPermission
                )
        )
        arrayList.add(
                MainTopMenuEntity(
                        ProductStockManageActivity::class.java,
                        this@HomeFragment.getString(R.string.menu_product_stock_in_out),
                        R.drawable.ic_stock_in,
                        isStockPermission
                )
        )
        arrayList.add(
                MainTopMenuEntity(
                        ProductStockInventoryActivity::class.java,
                        this@HomeFragment.getString(R.string.main_menu_title_inventory),
                        R.drawable.ic_stock_manage,
                        isStockPermission
                )
        )
        // No permission flag is passed here, so isPermitted comes from MainTopMenuEntity's
        // default.
        arrayList.add(
                MainTopMenuEntity(
                        AllModulesActivity::class.java,
                        this@HomeFragment.getString(R.string.main_menu_title_all),
                        R.drawable.ic_menu_all
                )
        )
        mainTopMenuAdapter.addData(arrayList)

        setNewsInfo()
        setListens()

        // These two calls run each time initView runs, not only once per app start.
        OnlinePayManager.refresh()
        //蓝牙打印机
        BluetoothPrinterManager.openBluetoothPrinterDiscoverySession()

        // Only the pro account type shows the increase-turnover text and the online-pay entry; any
        // other type hides both. setListens still attaches the online-pay click listener in every
        // case.
        val showIncreaseTurnover = App.getInstance().userInfo?.accountType == (AppConfig.getProAccountType())
        view!!.findViewById<TextView>(R.id.tv_increase_turnover).visibility = if (showIncreaseTurnover) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.ll_online_pay).visibility = if (showIncreaseTurnover) View.VISIBLE else View.GONE
    }

    private fun setNewsInfo() {
        // Handler() with no argument uses the looper of the thread that creates it, so
        // handleMessage runs on that thread.
        val newsLoader = NewsLoader(object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // msg.obj must be a String; a null or any other type makes this cast throw.
                val newsContent = msg.obj as String
                App.getInstance().settings.setNewsContent(newsContent)
                // The news text is saved to settings before this check, so it is kept even when
                // the activity is gone or finishing. The view is only touched while the activity
                // is alive and the view exists.
                if (activity == null || activity!!.isFinishing || view == null) return
                // An empty text hides the banner, so an old message is not left on screen.
                if (newsContent.isNotEmpty()) {
                    view!!.findViewById<RelativeLayout>(R.id.rl_news).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_news).text = newsContent
                } else {
                    view!!.findViewById<RelativeLayout>(R.id.rl_news).visibility = View.GONE
                }
            }
        })
        newsLoader.load()
    }

    override fun onNetworkLazyLoad() {
    }

    protected override var mPresenter: HomePresenter = HomePresenter()
    /**
     * The request runs inside the Observable's subscribe block with an empty parameter map.
     * ActivityLauncher.applySchedulers decides which threads the request and the consumers run on.
     */
    fun getLqkConfig() {
        val observable: Observable<LqkResponse> = Observable.create(ObservableOnSubscribe<LqkResponse> { e ->
            val network: LqkNetwork = LqkNetworkProvider.instance
            val jsonObject: HashMap<String, Any> = HashMap<String, Any>()
            val params = network.buildParams(jsonObject, true, false)
            val baseResponse = network.request(params, ApiUrl.lqkConfigUrl, 1)
            e.onNext(baseResponse)
            e.onComplete()
        })
        ActivityLauncher.applySchedulers(observable).subscribe(Consumer { lqkResponse ->
            if (lqkResponse.success) {
                Log.e("getLqkConfig",lqkResponse.message)
                // lqkResponse.message must be a JSON object with an integer costPriceMode. For
                // example, {"costPriceMode":2} stores 2. If the key is missing, getInt throws, and
                // RxJava sends that error to the throwable consumer below.
                val data = JSONObject(lqkResponse.message)
                val costPriceMode = data.getInt("costPriceMode")
                App.getInstance().settings.setCostPriceMode(costPriceMode)
             } else {
                // On failure the message is only logged, and the stored cost price mode keeps its
                // old value.
                Log.e("getLqkConfig",lqkResponse.message)
            }
        }, Consumer {throwable ->
            throwable.printStackTrace()
        }, Action {

        })
    }

    private fun setListens() {
        // A permitted entry starts its target activity; any other entry only shows the
        // no-permission toast.
        mainTopMenuAdapter.setOnItemClickListener { adapter, view, position ->
            val mainTopMenuEntity: MainTopMenuEntity = adapter.data[position] as MainTopMenuEntity
            if (mainTopMenuEntity.isPermitted) {
                val intent: Intent = Intent(requireContext(), mainTopMenuEntity.targetActivity)
                startActivity(intent)
            } else {
                Toast.makeText(requireContext(), this@HomeFragment.getString(R.string.pos_no_permission), Toast.LENGTH_SHORT).show()
            }
        }

        view!!.findViewById<RelativeLayout>(R.id.rl_news).setOnClickListener {
            val intent = Intent(requireContext(), NewsListActivity::class.java)
            startActivity(intent)
        }

        // The WeChat account is read once, when the listeners are set. An empty value sends the
        // online-pay entry to the binding screen, and any other value sends it to the payment
        // screen. A binding made later changes nothing until setListens runs again.
        val strWeChatAccount = RootApplication.getScanResultStore().getWechatAccount();
        if (strWeChatAccount.isEmpty()) {
            view!!.findViewById<TextView>(R.id.ll_online_pay).setOnClickListener {
                val intent = Intent(requireContext(), BindOnlinepayActivity::class.java)
                startActivity(intent)
            }
        } else {
            view!!.findViewById<TextView>(R.id.ll_online_pay).setOnClickListener {
                val intent = Intent(requireContext(), OnlinePaymentActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * The server config is fetched from here, not from initView.
     */
    override fun initData() {
        getLqkConfig()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
