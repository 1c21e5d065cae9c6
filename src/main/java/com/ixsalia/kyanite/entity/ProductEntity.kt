/*
 * Holds one product's fields as an observable, bindable object that can be passed between Android
 * components as a Parcelable. Assigning any of the four numeric amounts also stores a formatted
 * text copy. writeToParcel sends those text copies instead of the numbers, and the Parcel
 * constructor reads them back in the same order. Equality, hashing and the text form use only ID
 * and name.
 */
package com.ixsalia.kyanite.entity

import android.databinding.BaseObservable
import android.os.Parcel
import android.os.Parcelable
import com.ixsalia.kyanite.utils.ToastUtils

/**
 * Equality ignores every field except ID and name, so two products that differ only in price or
 * stock compare equal and collide as set or map keys.
 */
data class ProductEntity(
        var ID: Long = 0,
        var name: String? = null
) : BaseObservable(), Parcelable {

    var name2: String? = null
    var price: Double = 0.0//零售单价
        set(value) {
            // The text copy is refreshed only through this setter; assigning priceString directly
            // leaves price unchanged.
            priceString = ToastUtils.formatNumber(value, true, true)
            field = value
        }

    var priceString: String? = null//零售单价

    var stockPrice: Double = 0.0//进货单价
        set(value) {
            stockPriceString = ToastUtils.formatNumber(value, true, true)
            field = value
        }
    var stockPriceString: String? = null//进货单价

    // 商品状态
    var status: Int = 600001
    var isNormal: Boolean = false

    var quantity: Double = 0.0
        set(value) {
            // Quantity is formatted with both flags false, unlike the three price fields, which
            // pass true for both.
            quantityString = ToastUtils.formatNumber(value, false, false)
            field = value
        }
    var quantityString: String? = null//基础库存


    var typeID: Long = 500000//商品类别ID
    // 设置时通知数据绑定字段 15
    var typeName: String? = null//商品类别名称
        set(value) {
            field = value
            // Only typeName and statusString notify bindings, so observers see no change when any
            // other field is set.
            notifyPropertyChanged(15)
        }
    var code: String? = null//自定义商品编码
    var barcode: String? = null//商品条码

    var memberPrice: Double = 0.0//会员价
        set(value) {
            memberPriceString = ToastUtils.formatNumber(value, true, true)
            field = value
        }
    var memberPriceString: String? = null//会员价

    var partInMemberPoint: Boolean = true//是否参与会员积分
    var weightFlag: Boolean = false//称重商品
    var nCategory: Int = 0//商品库存类型
    var placeOfOrigin: String? = null//产地
    var ingredientDescription: String? = null//商品成分说明
    var extraCoupon: Int = 0//优惠券额外赠送数量
    var topSort: Int = 0
    var plu: Int = 0
    var hotKey: Int = 0
    var scaleCode: Int = 0//秤码
    var guaranteePeriod: Int = 0//保质期
    var priceType: Int = 0//价格类型
    var productSpecification: String? = null//商品规格
    var stockAmount: Double = 0.0

    // 设置时通知数据绑定字段 10
    var statusString: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(10)
        }

    /**
     * Reads must follow writeToParcel field for field in the same order, or every later value is
     * misread. After unparceling, price, stockPrice, quantity and memberPrice stay 0.0 and only
     * their text copies come back. stockAmount and statusString are not carried at all.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()) {
        name2 = parcel.readString()
        priceString = parcel.readString()
        stockPriceString = parcel.readString()
        status = parcel.readInt()
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        isNormal = parcel.readByte() != 0.toByte()
        quantityString = parcel.readString()
        typeID = parcel.readLong()
        // This assignment goes through the setter, so it also fires notifyPropertyChanged(15).
        typeName = parcel.readString()
        code = parcel.readString()
        barcode = parcel.readString()
        memberPriceString = parcel.readString()
        partInMemberPoint = parcel.readByte() != 0.toByte()
        weightFlag = parcel.readByte() != 0.toByte()
        nCategory = parcel.readInt()
        placeOfOrigin = parcel.readString()
        ingredientDescription = parcel.readString()
        extraCoupon = parcel.readInt()
        topSort = parcel.readInt()
        plu = parcel.readInt()
        hotKey = parcel.readInt()
        scaleCode = parcel.readInt()
        guaranteePeriod = parcel.readInt()
        priceType = parcel.readInt()
        productSpecification = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(ID)
        parcel.writeString(name)
        parcel.writeString(name2)
        parcel.writeString(priceString)
        parcel.writeString(stockPriceString)
        parcel.writeInt(status)
        parcel.writeByte(if (isNormal) 1 else 0)
        parcel.writeString(quantityString)
        parcel.writeLong(typeID)
        parcel.writeString(typeName)
        parcel.writeString(code)
        parcel.writeString(barcode)
        parcel.writeString(memberPriceString)
        parcel.writeByte(if (partInMemberPoint) 1 else 0)
        parcel.writeByte(if (weightFlag) 1 else 0)
        parcel.writeInt(nCategory)
        parcel.writeString(placeOfOrigin)
        parcel.writeString(ingredientDescription)
        parcel.writeInt(extraCoupon)
        parcel.writeInt(topSort)
        parcel.writeInt(plu)
        parcel.writeInt(hotKey)
        parcel.writeInt(scaleCode)
        parcel.writeInt(guaranteePeriod)
        parcel.writeInt(priceType)
        parcel.writeString(productSpecification)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductEntity) return false

        if (ID != other.ID) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, with ID 2 and a null name, Long's hash gives 2, and the next line gives 31
        // * 2 + 0 = 62.
        var result = ID.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductEntity(ID=$ID, name=$name)"
    }

    companion object CREATOR : Parcelable.Creator<ProductEntity> {
        override fun createFromParcel(parcel: Parcel): ProductEntity {
            return ProductEntity(parcel)
        }

        /**
         * The array comes back filled with nulls, which the caller fills in later.
         */
        override fun newArray(size: Int): Array<ProductEntity?> {
            return arrayOfNulls(size)
        }
    }

}
