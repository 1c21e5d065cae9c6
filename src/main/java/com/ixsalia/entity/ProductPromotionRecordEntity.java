/*
 * Moshi-mapped record of a promotion applied to one product: the record ID, product ID and name,
 * the promotion type, and gift or discount details. @Keep stops code shrinking from removing or
 * renaming the class and its members. The only constructor is private and copies from
 * ProductPromotionRecordBuilder, so recordID and promotionType, being final, are fixed at
 * construction.
 */
package com.ixsalia.entity;

import android.support.annotation.Keep;

import com.squareup.moshi.Json;

@Keep
public class ProductPromotionRecordEntity {

    @Json(name = "recordID")
    public final long recordID;

    @Json(name = "productID")
    private long productID;

    @Json(name = "productName")
    private String productName;

    @Json(name = "promotionType")
    public final int promotionType;

    /**
     * Serialized under the JSON key "productPromotionInfo", not the field name. The field shares
     * its type's name, but Java resolves the name by context, so the getter's return type still
     * means the class.
     */
    @Json(name = "productPromotionInfo")
    private GiftAndDiscountProductInfoEntity GiftAndDiscountProductInfoEntity;

    /**
     * Must assign both final fields, recordID and promotionType, because Java requires every
     * constructor to set them exactly once.
     */
    private ProductPromotionRecordEntity(ProductPromotionRecordBuilder builder) {
        productID = builder.productID;
        productName = builder.productName;
        promotionType = builder.promotionType;
        GiftAndDiscountProductInfoEntity = builder.GiftAndDiscountProductInfoEntity;
        recordID = builder.recordID;
    }

    public GiftAndDiscountProductInfoEntity getGiftAndDiscountProductInfoEntity() {
        return GiftAndDiscountProductInfoEntity;
    }

    public static final class ProductPromotionRecordBuilder {

        private long recordID;

        private long productID;

        private String productName;

        private int promotionType;

        private GiftAndDiscountProductInfoEntity GiftAndDiscountProductInfoEntity;
    }
}
