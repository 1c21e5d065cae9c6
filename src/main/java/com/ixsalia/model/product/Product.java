/*
 * Product name and price, mutable after construction. Each setter returns the same object, so
 * calls can be chained, and the class can be passed through Java serialization.
 */
package com.ixsalia.model.product;

import java.io.Serializable;

/**
 * 商品实体
 */
public class Product implements Serializable {

    private String productName;


    private double productPrice;

    /**
     * 构造方法
     */
    public Product(String productName, double productPrice) {
        super();
        this.productName = productName;
        this.productPrice = productPrice;
    }

    /**
     * @return 商品名称
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 商品名称
     */
    public Product setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    /**
     * @return 商品金额
     */
    public double getProductPrice() {
        return productPrice;
    }

    /**
     * 商品金额
     */
    public Product setProductPrice(double productPrice) {
        this.productPrice = productPrice;
        return this;
    }

}
