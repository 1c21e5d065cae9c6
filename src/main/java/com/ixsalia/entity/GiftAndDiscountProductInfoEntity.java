package com.ixsalia.entity;

import android.support.annotation.Keep;

/**
 * The "productPromotionInfo" object of a promotion record; nothing reads its fields.
 */
@Keep
public class GiftAndDiscountProductInfoEntity {
}
