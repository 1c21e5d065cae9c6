/*
 * Generic base for product list adapters, fixing the view holder type to BaseViewHolder for each
 * subclass.
 */
package com.ixsalia.kyanite.view.product.productlist.base

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

abstract class ProductListAdapter<T>(layoutResId:Int):BaseQuickAdapter<T,BaseViewHolder>(layoutResId)
