package com.ixsalia.product.models

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixsalia.models.PictureImage
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.api.ApiEndpoints

/**
 * The pictures of a product on the image host: products/<productId>/<name>/_160|_320|_800.jpg; the
 * rule of the default colour.
 */
object ProductImageModel {
    /** The id of the built-in colour ("no colour") that every shop has; it cannot be changed. */
    const val DEFAULT_COLOR_ID = 0L

    @JvmStatic
    fun isDefaultColor(colorId: Long): Boolean = colorId == DEFAULT_COLOR_ID

    /** The picture called picName of the product; none when the name is empty. */
    @JvmStatic
    fun findImages(productId: Long, picName: String?): List<PictureImage> {
        if (TextUtils.isEmpty(picName)) return emptyList()
        val base = ApiEndpoints.cdnImageHost + "products/" + productId + "/" + picName + "/"
        return listOf(PictureImage(productId, picName!!.toLongOrNull() ?: 0L, base + "_160.jpg", base + "_320.jpg", base + "_800.jpg"))
    }

    /** The first picture's small size into the view, the placeholder until it comes. */
    @JvmStatic
    fun loadImage(context: Context, images: List<PictureImage>, imageView: ImageView) {
        Glide.with(context).load(images[0].p160).placeholder(R.drawable.product_place_holder).into(imageView)
    }
}
