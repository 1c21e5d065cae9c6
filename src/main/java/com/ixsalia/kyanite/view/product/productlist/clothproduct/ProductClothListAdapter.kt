/*
 * Binds one cloth product row from a string map. It sets the name, the sale price after its label,
 * and the stock amount formatted with no decimals followed by a unit label. The image view is
 * first reset to a placeholder. Then, when sSpareField1 holds JSON with a "default" key,
 * ProductImageModel looks up images for the row's id and that picture name and loads them into the
 * view.
 */
package com.ixsalia.kyanite.view.product.productlist.clothproduct

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.ixsalia.image.PictureImage
import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.view.product.productlist.base.ProductListAdapter
import com.ixsalia.product.models.ProductImageModel
import com.ixsalia.util.CommonlyMethod
import org.json.JSONObject

/**
 * Function: 面料产品列表adapter
 */

class ProductClothListAdapter : ProductListAdapter<Map<String, String>>(R.layout.item_product_cloth_list) {

    override fun convert(holder: BaseViewHolder, item: Map<String, String>) {
        holder.setText(R.id.tvClothProductName, item["name"])
                .setText(R.id.tvClothSalePrice, mContext.getString(R.string.pos_product_list_item_sale_price) + item["salePrice"])
                .setText(R.id.tvClothQty, CommonlyMethod.formatDecimal(CommonlyMethod.toNumber(item["stockAmount"]), 0) + mContext.getString(R.string.cloth_product_quantity_unit))

        val sSpareField = item["sSpareField1"]
        val productId = java.lang.Long.parseLong(item["id"]!!)

        // Clearing any pending Glide request on this view keeps a recycled row from showing an
        // image loaded for its previous item.
        Glide.clear(holder.getView<ImageView>(R.id.iv_product_image))
        holder.getView<ImageView>(R.id.iv_product_image).setImageResource(R.drawable.product_place_holder)
        // An empty or missing field leaves the placeholder set above.
        if (!TextUtils.isEmpty(sSpareField)) {
            try {
                val jsonObject = JSONObject(sSpareField)
                if (jsonObject.has("default")) {
                    val picName = jsonObject.optString("default")

                    val images: List<PictureImage> = ProductImageModel.findImages(productId, picName)
                    if (!images.isEmpty()) {
                        //加载图片
                        val ivProductImage = holder.getView<ImageView>(R.id.iv_product_image)
                        ProductImageModel.loadImage(mContext, images, ivProductImage)
                    } else {
                        holder.getView<ImageView>(R.id.iv_product_image).setImageResource(R.drawable.product_place_holder)
                    }
                }
            } catch (ignored: Exception) {
                // Malformed JSON or a failing image lookup leaves the placeholder in place.
                holder.getView<ImageView>(R.id.iv_product_image).setImageResource(R.drawable.product_place_holder)
            }

        }
    }

}
