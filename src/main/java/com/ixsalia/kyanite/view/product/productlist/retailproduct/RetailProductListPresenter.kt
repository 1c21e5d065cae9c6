package com.ixsalia.kyanite.view.product.productlist.retailproduct

import com.ixsalia.kyanite.api.param.ProductListParam
import com.ixsalia.kyanite.entity.ProductEntity
import com.ixsalia.kyanite.view.product.productlist.base.ProductListPresenter

/** Retail products, from the product-info query. */
class RetailProductListPresenter : ProductListPresenter<ProductEntity>() {
    override fun loadPage(param: ProductListParam): List<ProductEntity> {
        return repository().getProductList(pageSize, param)
    }
}
