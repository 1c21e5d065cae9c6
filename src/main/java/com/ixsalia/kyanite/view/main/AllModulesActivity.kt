/*
 * Shows a screen of six four-column menu grids for product, member, stock, inventory,
 * member-operation and member-analysis entries, and opens the activity of the entry the user taps.
 * onCreate sets up the title bar, then initView builds one MainTopMenuAdapter per grid and fills
 * it with MainTopMenuEntity items whose permission flag comes from the logged-in user.
 * setListeners then attaches click handlers to those same adapters. Most handlers pass the tapped
 * entity to toExecute, which either starts its activity or shows a no-permission toast; the
 * member-operation grid adds a position-dependent extra first.
 */
package com.ixsalia.kyanite.view.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.config.AppConfig
import com.ixsalia.kyanite.base.App
import com.ixsalia.kyanite.view.main.mainreport.MainTopMenuEntity
import com.ixsalia.kyanite.view.product.clothsize.clothsizeselect.ClothSizeActivity
import com.ixsalia.kyanite.view.product.clothsize.clothtypelist.ClothTypeListActivity
import com.ixsalia.kyanite.view.product.productlist.clothproduct.ClothProductListActivity
import com.ixsalia.kyanite.view.productstockinventory.ProductStockInventoryActivity
import com.ixsalia.kyanite.view.productstockmanage.ProductStockManageActivity
import com.ixsalia.kyanite.view.producttype.list.ProductTypeActivity
import com.ixsalia.uimodule.adapter.MainTopMenuAdapter
import com.ixsalia.uimodule.titlebar.util.TitleBarWindowUtils as NavigationBarHelper
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar
import com.ixsalia.vip.view.create.MemberCreateActivity
import com.ixsalia.vip.view.memberlist.MemberListActivity
import com.ixsalia.vip.view.query.MemberQueryActivity

class AllModulesActivity : Activity() {

    /**
     * Each adapter field is lateinit: it is assigned in initView and read in setListeners, so
     * reading any of them before initView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var productMenuAdapter: MainTopMenuAdapter

    private lateinit var memberMenuAdapter: MainTopMenuAdapter

    private lateinit var memberAnalysisMenuAdapter: MainTopMenuAdapter

    private lateinit var stockMenuAdapter: MainTopMenuAdapter

    private lateinit var inventoryMenuAdapter: MainTopMenuAdapter

    private lateinit var vipOperationMenuAdapter: MainTopMenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_modules)
        findViewById<CommonTitleBar>(R.id.all_module_title_bar).centerTextView.text = getString(R.string.all_module_title)
        // The left image of the title bar acts as a back control: finish() closes this screen and
        // nothing else is done.
        findViewById<CommonTitleBar>(R.id.all_module_title_bar).leftImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // initView must run before setListeners, because the listeners are attached to the
        // adapters that initView creates.
        initView()
        setListeners()
    }

    fun initView() {
        productMenuAdapter = MainTopMenuAdapter()
        findViewById<RecyclerView>(R.id.list_product).adapter = productMenuAdapter
        // Four columns per grid: the product grid's four entries fill exactly one row, while a
        // one-entry grid such as the member list leaves three cells of that row empty.
        findViewById<RecyclerView>(R.id.list_product).layoutManager = GridLayoutManager(this, 4)

        memberMenuAdapter = MainTopMenuAdapter()
        findViewById<RecyclerView>(R.id.list_member).adapter = memberMenuAdapter
        findViewById<RecyclerView>(R.id.list_member).layoutManager = GridLayoutManager(this, 4)

        stockMenuAdapter = MainTopMenuAdapter()
        findViewById<RecyclerView>(R.id.list_stock).adapter = stockMenuAdapter
        findViewById<RecyclerView>(R.id.list_stock).layoutManager = GridLayoutManager(this, 4)

        inventoryMenuAdapter = MainTopMenuAdapter()
        findViewById<RecyclerView>(R.id.list_inventory).adapter = inventoryMenuAdapter
        findViewById<RecyclerView>(R.id.list_inventory).layoutManager = GridLayoutManager(this, 4)

        vipOperationMenuAdapter = MainTopMenuAdapter()
        findViewById<RecyclerView>(R.id.list_member_operation).adapter = vipOperationMenuAdapter
        findViewById<RecyclerView>(R.id.list_member_operation).layoutManager = GridLayoutManager(this, 4)

        memberAnalysisMenuAdapter = MainTopMenuAdapter()
        findViewById<RecyclerView>(R.id.list_member_analysis).adapter = memberAnalysisMenuAdapter
        findViewById<RecyclerView>(R.id.list_member_analysis).layoutManager = GridLayoutManager(this, 4)


        // Both flags need a logged-in user with non-null permissions: the safe call yields null
        // when loginUserInfo is null, and !! then throws a NullPointerException that ends
        // onCreate.
        val productPerm = App.instance.loginUserInfo?.productPermission!!
        val stockPerm = App.instance.loginUserInfo?.stockPermission!!
        // Member menus are enabled only for the matching role
        val vipPerm = App.instance.loginUserInfo?.roleId == AppConfig.vipRoleId()

        // Each entity carries the target activity class, a label, an icon and the permission flag
        // that is checked at click time, so entries are shown even without permission and are only
        // refused when tapped.
        val productMenuData = arrayListOf<MainTopMenuEntity>().apply {
            add(MainTopMenuEntity(ClothProductListActivity::class.java, getString(R.string.main_menu_title_product), R.drawable.ic_product, productPerm))
            add(MainTopMenuEntity(ProductTypeActivity::class.java, getString(R.string.product_edit_type_name), R.drawable.ic_product_type, productPerm))
            add(MainTopMenuEntity(ClothSizeActivity::class.java, getString(R.string.clothes_size), R.drawable.sales_rankings, productPerm))
            add(MainTopMenuEntity(ClothTypeListActivity::class.java, getString(R.string.clothes_size_type), R.drawable.sales_rankings, productPerm))
        }
        // addData appends, so the order of the adds above is the order of the cells and of the
        // position index passed to the click listener.
        productMenuAdapter.addData(productMenuData)

        val vipMenuData = arrayListOf<MainTopMenuEntity>().apply {
            add(MainTopMenuEntity(MemberListActivity::class.java, getString(R.string.member_list_title), R.drawable.ic_menu_member, vipPerm))
        }
        memberMenuAdapter.addData(vipMenuData)

        val stockMenuData = arrayListOf<MainTopMenuEntity>().apply {
            add(MainTopMenuEntity(ProductStockManageActivity::class.java, getString(R.string.menu_product_stock_in_out), R.drawable.ic_stock_in, stockPerm))
        }
        stockMenuAdapter.addData(stockMenuData)

        val inventoryMenuData = arrayListOf<MainTopMenuEntity>().apply {
            add(MainTopMenuEntity(ProductStockInventoryActivity::class.java, getString(R.string.main_menu_title_inventory), R.drawable.ic_stock_manage, stockPerm))
        }
        inventoryMenuAdapter.addData(inventoryMenuData)

        // Order matters here because this grid's click handler reads position: item 0 is member
        // creation, item 1 the present-points query and item 2 the deduct-points query.
        val vipOperationMenuData = arrayListOf<MainTopMenuEntity>().apply {
            add(MainTopMenuEntity(MemberCreateActivity::class.java, getString(R.string.menu_vip_create), R.drawable.reconciliation, vipPerm))
            add(MainTopMenuEntity(MemberQueryActivity::class.java, getString(R.string.vip_present_points_title), R.drawable.meta_analysis, vipPerm))
            add(MainTopMenuEntity(MemberQueryActivity::class.java, getString(R.string.vip_deduct_points_title), R.drawable.meta_analysis, vipPerm))
        }
        vipOperationMenuAdapter.addData(vipOperationMenuData)

        // The analysis grid reuses the two query entries of the operation grid, but its clicks go
        // through toExecute, so no POINT_TYPE extra is attached.
        val vipReportMenuData = arrayListOf<MainTopMenuEntity>().apply {
            add(MainTopMenuEntity(MemberQueryActivity::class.java, getString(R.string.vip_present_points_title), R.drawable.meta_analysis, vipPerm))
            add(MainTopMenuEntity(MemberQueryActivity::class.java, getString(R.string.vip_deduct_points_title), R.drawable.meta_analysis, vipPerm))
        }
        memberAnalysisMenuAdapter.addData(vipReportMenuData)
    }

    fun setListeners() {
        // Every listener casts adapter.data[position] to MainTopMenuEntity, which holds because
        // initView filled each adapter only with such entities.
        productMenuAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                toExecute(adapter.data[position] as MainTopMenuEntity)
            }
        }
        memberMenuAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                toExecute(adapter.data[position] as MainTopMenuEntity)
            }
        }
        stockMenuAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                toExecute(adapter.data[position] as MainTopMenuEntity)
            }
        }
        inventoryMenuAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                toExecute(adapter.data[position] as MainTopMenuEntity)
            }
        }
        // This grid checks permission itself instead of calling toExecute, so that it can add a
        // POINT_TYPE extra before the activity starts.
        vipOperationMenuAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                val menuEntity = adapter.data[position] as MainTopMenuEntity
                if (menuEntity.hasPermission) {
                    val activityClass = menuEntity.activityClass
                    var intent = Intent(this@AllModulesActivity, activityClass)
                    // The points type is chosen by the item's position
                    if (position == 0) {
                        // Position 0 gets POINT_TYPE 0 and position 1 gets
                        // MemberQueryActivity.PRESENT; position 2 matches neither branch, so its
                        // intent carries no POINT_TYPE extra.
                        intent.putExtra("POINT_TYPE", 0)
                    } else if (position == 1) {
                        intent.putExtra("POINT_TYPE", MemberQueryActivity.PRESENT)
                    }
                    startActivity(intent)
                } else {
                    // Without permission nothing is started, and a short toast is the only
                    // feedback.
                    Toast.makeText(this@AllModulesActivity, getString(R.string.pos_no_permission), Toast.LENGTH_SHORT).show()
                }
            }
        }
        memberAnalysisMenuAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                toExecute(adapter.data[position] as MainTopMenuEntity)
            }
        }
    }

    /**
     * Shared click action for the other grids: a permitted entry starts its activityClass with a
     * plain intent that carries no extras, otherwise the same no-permission toast as in the
     * member-operation grid is shown.
     */
    private fun toExecute(item: MainTopMenuEntity) {
        if (item.hasPermission) {
            val activityClass = item.activityClass
            var intent = Intent(this, activityClass)
            startActivity(intent)
        } else {
            Toast.makeText(this, getString(R.string.pos_no_permission), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The helper is given the window only once it is attached, which happens after onCreate
        // has already set the content view.
        NavigationBarHelper.setupWindow(this.window)
    }
}
