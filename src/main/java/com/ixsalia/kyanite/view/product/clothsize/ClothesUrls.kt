package com.ixsalia.kyanite.view.product.clothsize

import com.ixsalia.kyanite.api.ApiEndpoints

/**
 * The clothes paths (sizes, size groups, colours) on the app's interface host.
 */
object ClothesUrls {
    private val host = ApiEndpoints.newTypeUrl.removeSuffix("/type/new")

    val sizeGroups = "$host/clothes/size/groups"
    val newSize = "$host/clothes/size/new"
    val updateSize = "$host/clothes/size/update"
    val deleteSize = "$host/clothes/size/delete"
    val colors = "$host/clothes/color/list"
    val saveColor = "$host/clothes/color/save"
    val productTypes = "$host/type/client-typelist"
    val product = "$host/clothes/product/get"
    val saveProduct = "$host/clothes/product/save"
    val deleteProduct = "$host/clothes/product/delete"
}
