package com.ixsalia.kyanite.view.product.productlist.clothproduct

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.view.product.productlist.base.ProductListActivity
import com.ixsalia.kyanite.view.product.productlist.base.ProductListPresenter

/**
 * The clothes list (the product menu's screen): a row opens the clothes editor with isUpdate and
 * productEntityID (request 2), the title's add button opens it empty (request 1).
 */
class ClothProductListActivity : ProductListActivity<Map<String, String>>() {
    private val editor = "com.ixsalia.kyanite.view.product.clothproductedit.ClothProductEditActivity"

    override fun onItemClickListener(t: Map<String, String>) {
        startActivityForResult(Intent().setClassName(this, editor)
                .putExtra("isUpdate", true)
                .putExtra("productEntityID", t["id"]!!.toLong()), 2)
    }

    override fun jumpCreateProductPage() {
        startActivityForResult(Intent().setClassName(this, editor).putExtra("isUpdate", false), 1)
    }

    override fun newPresenter(): ProductListPresenter<Map<String, String>> {
        return ClothProductListPresenter()
    }

    override fun newAdapter() {
        productListAdapter = ProductClothListAdapter()
        findViewById<RecyclerView>(R.id.productList).layoutManager = LinearLayoutManager(this)
    }
}
