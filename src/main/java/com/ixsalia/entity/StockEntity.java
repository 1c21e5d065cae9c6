/*
 * Serializable stock line for one product, optionally tied to a batch through batchFlag, batchID,
 * batchName and parentBatchID, along with cost price, quantity, unit, stock amount and negative
 * stock. Getters and setters store and return values without checks or derivation. In particular,
 * stockAmount and negativeStock are kept independently and are never computed from quantity or
 * costPrice. Both constructors are private; the builder-based one copies every StockEntityBuilder
 * field one to one. @Keep stops code shrinking from removing or renaming the members.
 */
package com.ixsalia.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class StockEntity implements Serializable {

    /**
     * Row identifier, separate from productId, which names the product this stock belongs to.
     */
    private long ID;

    private int batchFlag;

    private int batchID;

    private String batchName;

    private int parentBatchID;

    private String productName;

    private double costPrice;

    private double quantity;

    private String productUnit;

    //库存金额
    private double stockAmount;

    private long productId;

    //负库存
    private double negativeStock;

    /**
     * Returns the stored amount as set; changing quantity or costPrice does not update it.
     */
    public double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(double stockAmount) {
        this.stockAmount = stockAmount;
    }

    public long getID() {
        return ID;
    }

    public int getBatchFlag() {
        return batchFlag;
    }

    public int getBatchID() {
        return batchID;
    }

    public String getBatchName() {
        return batchName;
    }

    public int getParentBatchID() {
        return parentBatchID;
    }

    public String getProductName() {
        return productName;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public long getProductId() {
        return productId;
    }

    public void setID(long ID) {
        this.ID = ID;
    }

    public void setBatchFlag(int batchFlag) {
        this.batchFlag = batchFlag;
    }

    public void setBatchID(int batchID) {
        this.batchID = batchID;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setParentBatchID(int parentBatchID) {
        this.parentBatchID = parentBatchID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Accepts any value, including negative or zero, and leaves negativeStock untouched.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public double getNegativeStock() {
        return negativeStock;
    }

    /**
     * Stored separately from quantity; nothing here links the two.
     */
    public void setNegativeStock(double negativeStock) {
        this.negativeStock = negativeStock;
    }

    /**
     * Private, so only code inside this class can create an empty instance; all fields keep Java
     * defaults (0 or null).
     */
    private StockEntity() {
    }

    /**
     * Copies all twelve builder fields by name; a field added to the entity must also be added to
     * the builder and here.
     */
    private StockEntity(StockEntityBuilder builder) {
        ID = builder.ID;
        batchFlag = builder.batchFlag;
        batchID = builder.batchID;
        batchName = builder.batchName;
        parentBatchID = builder.parentBatchID;
        productName = builder.productName;
        costPrice = builder.costPrice;
        quantity = builder.quantity;
        productUnit = builder.productUnit;
        productId = builder.productId;
        stockAmount = builder.stockAmount;
        negativeStock = builder.negativeStock;
    }

    /**
     * Holds one field for each entity field, with the same name and type.
     */
    public static class StockEntityBuilder {
        private long ID;
        private int batchFlag;
        private int batchID;
        private String batchName;
        private int parentBatchID;
        private String productName;
        private double costPrice;
        private double quantity;
        private String productUnit;
        private long productId;
        private double stockAmount;
        private double negativeStock;
    }

}
