package com.ixsalia.kyanite.view.product.clothproductedit

import com.ixsalia.kyanite.R
import com.ixsalia.kyanite.base.BasePresenter
import com.ixsalia.kyanite.entity.ClothProductEntity
import com.ixsalia.kyanite.entity.ClothSizeItem
import com.ixsalia.kyanite.entity.ProductTypeEntity
import com.ixsalia.kyanite.utils.applySchedulers
import com.ixsalia.kyanite.utils.json.ClothEditProductJsonAdapter
import com.ixsalia.kyanite.utils.json.JsonUtils
import com.ixsalia.models.PictureImage
import com.ixsalia.kyanite.view.print.ProductTagPrinter
import com.ixsalia.kyanite.view.product.clothsize.ClothesSource
import com.ixsalia.kyanite.view.product.clothsize.ClothesUrls
import com.ixsalia.product.models.ClothesSizeInfo
import com.ixsalia.product.models.ColorInfo
import com.ixsalia.product.models.SizeCategory
import com.ixsalia.product.models.SizeInfo
import io.reactivex.Observable
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList

/**
 * The clothes product edit screen's work. The rows are the colours in order, each a header row
 * (type 1) followed by one row (type 2) per size; a colour's rows share its size list.
 */
class ClothProductEditPresenter : BasePresenter<ClothProductEditContract.View>() {

    private fun rows(entity: ClothProductEntity?): MutableList<ClothSizeItem> =
            entity?.sizeItemList as? MutableList<ClothSizeItem> ?: ArrayList()

    /** The header row at or above the position. */
    private fun headerOf(rows: List<ClothSizeItem>, position: Int): Int {
        var i = position
        while (i > 0 && rows[i].itemType != 1) i--
        return i
    }

    /** One past the colour's last size row. */
    private fun endOf(rows: List<ClothSizeItem>, header: Int): Int {
        var i = header + 1
        while (i < rows.size && rows[i].itemType == 2) i++
        return i
    }

    private fun colorNames(entity: ClothProductEntity) {
        entity.colorList = ArrayList(rows(entity).filter { it.itemType == 1 }.map { it.clothesSizeInfo.color })
        entity.colorNameRelay.accept(entity.colorList.joinToString("/") { it.name })
    }

    private fun sizeRow(color: ColorInfo, size: SizeInfo, sizes: ArrayList<SizeInfo>) =
            ClothSizeItem(ClothesSizeInfo(color, size, 0, true, 0L), 2, sizes)

    /** Adds a colour with its sizes (the average size when none are given) at the end. */
    private fun addColor(rows: MutableList<ClothSizeItem>, color: ColorInfo, sizes: List<SizeInfo>) {
        val list = ArrayList(if (sizes.isEmpty()) listOf(SizeInfo(SizeCategory.CLOTHES_AVG)) else sizes)
        rows.add(ClothSizeItem(ClothesSizeInfo(color, SizeInfo(), 0, true, 0L), 1, list))
        list.forEach { rows.add(sizeRow(color, it, list)) }
    }

    /** Sets the colour's sizes: kept sizes keep their quantities, dropped ones go (unless keepOld). */
    private fun setSizes(entity: ClothProductEntity?, sizes: List<SizeInfo>, position: Int, keepOld: Boolean) {
        val rows = rows(entity)
        if (rows.isEmpty() || entity == null) return
        val header = headerOf(rows, position)
        val color = rows[header].clothesSizeInfo.color
        val old = rows.subList(header + 1, endOf(rows, header))
        val kept = old.filter { row -> keepOld || sizes.any { it.code == row.clothesSizeInfo.size.code } }
        val list = ArrayList(kept.map { it.clothesSizeInfo.size })
        val added = sizes.filter { size -> list.none { it.code == size.code } }
        list.addAll(added)
        val newRows = kept + added.map { sizeRow(color, it, list) }
        newRows.forEach { it.sizeInfoList = list }
        rows[header].sizeInfoList = list
        old.clear()
        rows.addAll(header + 1, newRows)
        mView?.notifyColorSizeView()
    }

    fun addSizes(entity: ClothProductEntity?, sizes: ArrayList<SizeInfo>, position: Int) = setSizes(entity, sizes, position, false)

    /** On a saved product the sizes it has stay; only new ones are added. */
    fun updateSizes(entity: ClothProductEntity?, sizes: ArrayList<SizeInfo>, position: Int) = setSizes(entity, sizes, position, true)

    private fun setColors(entity: ClothProductEntity?, colors: List<ColorInfo>, keepOld: Boolean) {
        if (entity == null) return
        val rows = rows(entity)
        val firstSizes = rows.firstOrNull()?.sizeInfoList ?: ArrayList()
        var i = 0
        while (i < rows.size) {
            val end = endOf(rows, i)
            val id = rows[i].clothesSizeInfo.color.id
            if (!keepOld && colors.none { it.id == id }) rows.subList(i, end).clear() else i = end
        }
        colors.filter { c -> rows.none { it.itemType == 1 && it.clothesSizeInfo.color.id == c.id } }
                .forEach { addColor(rows, it, firstSizes) }
        entity.sizeItemList = rows
        colorNames(entity)
        mView?.notifyColorSizeView()
    }

    fun addColors(entity: ClothProductEntity?, colors: ArrayList<ColorInfo>) = setColors(entity, colors, false)

    /** On a saved product the colours it has stay; only new ones are added. */
    fun updateColors(entity: ClothProductEntity?, colors: ArrayList<ColorInfo>) = setColors(entity, colors, true)

    /** Replaces the size of one size row; a size the colour already has is refused. */
    fun changeSize(entity: ClothProductEntity?, sizes: ArrayList<SizeInfo>, position: Int) {
        val rows = rows(entity)
        val size = sizes.firstOrNull() ?: return
        val row = rows.getOrNull(position) ?: return
        if (row.sizeInfoList.any { it.code == size.code }) {
            mView?.showMsg(R.string.cloth_size_exist)
            return
        }
        val index = row.sizeInfoList.indexOfFirst { it.code == row.clothesSizeInfo.size.code }
        if (index >= 0) row.sizeInfoList[index] = size
        row.clothesSizeInfo.size = size
        mView?.notifyChangedOneColorSizeView(position)
    }

    /** Gives one colour's rows another colour; a colour the product already has is refused. */
    fun changeColor(entity: ClothProductEntity?, colors: ArrayList<ColorInfo>, position: Int) {
        val rows = rows(entity)
        val color = colors.firstOrNull() ?: return
        if (entity == null || rows.isEmpty()) return
        if (rows.any { it.itemType == 1 && it.clothesSizeInfo.color.id == color.id }) {
            mView?.showMsg(R.string.cloth_color_exist)
            return
        }
        val header = headerOf(rows, position)
        for (i in header until endOf(rows, header)) {
            rows[i].clothesSizeInfo = rows[i].clothesSizeInfo.copy(color = color)
        }
        colorNames(entity)
        mView?.notifyColorSizeView()
    }

    /** Removes a size row, and its colour when that was the colour's last size. */
    fun removeItem(entity: ClothProductEntity?, position: Int) {
        val rows = rows(entity)
        val row = rows.getOrNull(position) ?: return
        if (entity == null || row.itemType != 2) return
        val header = headerOf(rows, position)
        row.sizeInfoList.removeAll { it.code == row.clothesSizeInfo.size.code }
        rows.removeAt(position)
        mView?.notifyRemovedOneColorSizeView(position)
        if (endOf(rows, header) == header + 1) {
            rows.removeAt(header)
            mView?.notifyRemovedOneColorSizeView(header)
            colorNames(entity)
        }
    }

    /** On a saved product the rows it has on the server stay; new rows can go. */
    fun removeItemOnUpdate(entity: ClothProductEntity?, position: Int) {
        if (rows(entity).getOrNull(position)?.isFromUpdate == true) {
            mView?.showMsg(R.string.cloth_saved_size_cannot_remove)
            return
        }
        removeItem(entity, position)
    }

    fun loadProductTypes() {
        addDisposable(Observable.fromCallable {
            val result = ClothesSource.post(emptyMap(), ClothesUrls.productTypes)
            if (!result.success) throw IOException("error ${result.errorCode}")
            val array = JSONArray(result.message)
            val list = ArrayList<ProductTypeEntity>()
            list.add(ProductTypeEntity(500000L, mView?.getContext()?.getString(R.string.pos_no_type) ?: ""))
            for (i in 0 until array.length()) {
                val o = array.getJSONObject(i)
                val id = o.getString("_id").toLong()
                if (id != 500000L) list.add(ProductTypeEntity(id, o.getString("sFieldName")))
            }
            list
        }.applySchedulers().subscribe({ mView?.showTypeDialog(it) }, { mView?.showMsg(R.string.load_fail) }))
    }

    fun loadProduct(productId: Long) {
        addDisposable(Observable.fromCallable {
            val result = ClothesSource.post(mapOf("productID" to productId), ClothesUrls.product)
            if (!result.success) throw IOException("error ${result.errorCode}")
            readProduct(JSONObject(result.message))
        }.applySchedulers().subscribe({ mView?.setUpView(it) }, { mView?.showMsg(R.string.load_fail) }))
    }

    /**
     * The product and its variants (sorted by colour) as the edit rows, read by the app's
     * ClothEditProductJsonAdapter (saved rows are marked fromUpdate); then its pictures.
     */
    private fun readProduct(json: JSONObject): ClothProductEntity {
        val moshi = JsonUtils.moshi.newBuilder().add(ClothEditProductJsonAdapter()).build()
        val entity = moshi.adapter(ClothProductEntity::class.java).fromJson(json.toString())!!
        val images = json.optJSONArray("images") ?: JSONArray()
        entity.imageList = (0 until images.length()).map { images.getJSONObject(it) }.map {
            PictureImage(entity.productId, it.optLong("index"), it.optString("p160"), it.optString("p320"), it.optString("p800"))
        }
        return entity
    }

    fun saveProduct(isUpdate: Boolean, entity: ClothProductEntity?) {
        if (entity == null) return
        if (entity.name.isNullOrBlank()) {
            mView?.showMsg(R.string.clothes_input_product_name)
            return
        }
        val variants = JSONArray()
        rows(entity).filter { it.itemType == 2 }.forEach {
            val info = it.clothesSizeInfo
            variants.put(JSONObject().put("childrenProductID", info.id).put("colorID", info.color.id)
                    .put("colorName", info.color.name).put("colorValue", info.color.color)
                    .put("sizeID", info.size.code).put("sizeValue", info.size.name)
                    .put("sizeParentID", info.size.groupID ?: 0L).put("stockQuantity", info.qty))
        }
        if (variants.length() == 0) {
            mView?.showMsg(R.string.please_select_cloth_size)
            return
        }
        val images = JSONArray()
        entity.imageList?.forEach { images.put(JSONObject().put("index", it.index).put("p160", it.p160).put("p320", it.p320).put("p800", it.p800)) }
        val params = mapOf("productID" to (if (isUpdate) entity.productId else 0L), "name" to entity.name,
                "barCode" to (entity.barcode ?: ""), "typeID" to entity.typeID, "salePrice" to entity.price,
                "stockPrice" to entity.stockPrice, "memberPrice" to entity.memberPrice,
                "children" to variants.toString(), "images" to images.toString())
        addDisposable(Observable.fromCallable { ClothesSource.post(params, ClothesUrls.saveProduct) }.applySchedulers().subscribe({
            when {
                !it.success -> mView?.showMsg(if (it.errorCode == 400005) R.string.clothes_product_exists else R.string.save_fail)
                isUpdate -> mView?.updateSuccess()
                else -> {
                    entity.productId = it.message.toLong()
                    mView?.createSuccess()
                }
            }
        }, { mView?.showMsg(R.string.save_fail) }))
    }

    /** Prints the product's tag; without a tag printer the screen says so. */
    fun printTag(entity: ClothProductEntity?) {
        if (entity == null) return
        val colors = entity.colorList.joinToString("/") { it.name }
        if (!ProductTagPrinter.print(entity.name, colors, String.format("%.2f", entity.memberPrice),
                        String.format("%.2f", entity.price), entity.barcode ?: "")) {
            mView?.showMsg(R.string.printer_notify_no_tag_printer)
        }
    }
}
