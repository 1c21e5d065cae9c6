package com.ixsalia.kyanite.utils;

import java.math.BigDecimal;

/**
 * The app's name for com.ixsalia.util.CommonlyMethod, with the number formatting the stock count uses.
 */
public class CommonlyMethod extends com.ixsalia.util.CommonlyMethod {
    /** The value rounded half up to at most the given decimals, without trailing zeros: (2.50, 3) -> "2.5". */
    public static String formatDouble(Double value, int decimals) {
        if (value == null) {
            return "0";
        }
        return BigDecimal.valueOf(value).setScale(decimals, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
