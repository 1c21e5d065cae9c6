/*
 * Specialises the generic product list screen for retail products. It supplies a retail presenter,
 * the retail row adapter and the navigation to the product editor. Tapping a row opens the editor
 * with that product and isUpdate set to true, while the create action opens it with isUpdate
 * false; the two calls pass 2 and 1 to ActivityLauncher.
 */
package com.ixsalia.kyanite.view.product.productlist.retailproduct

import android.content.Intent
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.utils.ActivityLauncher
import com.ixsalia.kyanite.view.product.productedit.ProductEditActivity
import com.ixsalia.kyanite.view.product.productlist.base.ProductListActivity
import com.ixsalia.kyanite.view.product.productlist.base.ProductListPresenter

class RetailProductListActivity: ProductListActivity<ProductEntity>() {


    override fun onItemClickListener(t: ProductEntity) {
        val extras = Intent()
            .putExtra("productEntity", t)
            .putExtra("isUpdate", true)
        ActivityLauncher.launch(this, ProductEditActivity::class.java, extras, 2)
    }

    override fun jumpCreateProductPage() {
        val extras = Intent()
            .putExtra("isUpdate", false)
        ActivityLauncher.launch(this, ProductEditActivity::class.java, extras, 1)
    }

    override fun newPresenter(): ProductListPresenter<ProductEntity> {
        return RetailProductListPresenter()
    }

    /**
     * Besides creating the adapter and assigning it to the inherited productListAdapter field,
     * this sets up the productList RecyclerView with a vertical linear layout and divider lines.
     */
    override fun newAdapter() {
        productListAdapter = ProductRetailListAdapter(R.layout.item_product_list)
        val productList = findViewById<RecyclerView>(R.id.productList)
        productList.adapter = productListAdapter
        productList.layoutManager = LinearLayoutManager(this@RetailProductListActivity)
        productList.addItemDecoration(DividerItemDecoration(this@RetailProductListActivity, DividerItemDecoration.VERTICAL))
    }

}
