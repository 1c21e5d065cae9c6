package com.ixsalia.util;

import java.math.BigDecimal;

/**
 * 由于Java的简单类型不能够精确的对浮点数进行运算，这个工具类提供精
 * 确的浮点数运算，包括加减乘除和四舍五入。
 */
public class PreciseMath {

    /** 两个Double数相加 * @param v1 * @param v2 * @return Double */
    public static double add2(double v1, double v2) {
    	// Going through Double.toString uses the shortest decimal form, so add2(0.1, 0.2) gives
    	// 0.3 rather than 0.30000000000000004.
    	BigDecimal b1 = new BigDecimal(Double.toString(v1));
    	BigDecimal b2 = new BigDecimal(Double.toString(v2));
    	return b1.add(b2).doubleValue();
    }

    /** 两个Double数相减 * @param v1 * @param v2 * @return Double */
    public static double subtract2(double v1, double v2) {
    	BigDecimal b1 = new BigDecimal(Double.toString(v1));
    	BigDecimal b2 = new BigDecimal(Double.toString(v2));
    	return b1.subtract(b2).doubleValue();
    }

    /** 两个Double数相乘 * @param v1 * @param v2 * @return Double */
    public static double multiply2(double v1, double v2) {
    	BigDecimal b1 = new BigDecimal(Double.toString(v1));
    	BigDecimal b2 = new BigDecimal(Double.toString(v2));
    	return b1.multiply(b2).doubleValue();
    }

    /** 两个Double数相除，保留10位小数；除数为0时返回-1 */
    public static double safeDivide(double v1, double v2){
        // -1 is also a real quotient, e.g. safeDivide(-2, 2), so callers cannot tell it from a
        // zero divisor.
        if(v2 == 0)return -1;
        return divide2(v1, v2, 10);
    }

    /** * 两个Double数相除 * @param v1 * @param v2 * @param scale 四舍五入 小数点位置 * @return Double */
    public static double divide2(double v1, double v2, int scale) {
    	// The quotient is rounded half-up at scale digits, e.g. divide2(2, 3, 2) gives 0.67.
    	if (scale<0){
    		throw new IllegalArgumentException("The scale must be a positive integer or zero");
    	}
    	BigDecimal b1 = new BigDecimal(Double.toString(v1));
    	BigDecimal b2 = new BigDecimal(Double.toString(v2));
    	return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
