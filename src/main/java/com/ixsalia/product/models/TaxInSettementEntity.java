/*
 * Accumulates one tax's share of the current settlement. The constructor seeds the totals, and
 * addAmount adds further tax, product amounts and the spare value onto them. The ID, name, rate
 * and type stay fixed.
 */
package com.ixsalia.product.models;

import android.support.annotation.Keep;

/**
 * 当前选购商品的税金构成
 */
@Keep
public class TaxInSettementEntity {
	private long taxID; //税号
	private String taxName; //税的名称
	private double taxValue; //税的数值
	private double amountOfTax; //税的总金额
	private double amountOfProductList; //受该税影响的所有商品价格总和
    private double spareField1; //备用字段1

	private int taxType; //税的类型

	public TaxInSettementEntity(long taxID, String taxName, double taxValue, double amountOfTax, double amountOfProductList, double spareField1){
		// The six-argument form leaves taxType at 0.
		this(taxID, taxName, taxValue, amountOfTax, amountOfProductList, spareField1, 0);
	}

	public TaxInSettementEntity(long taxID, String taxName, double taxValue, double amountOfTax, double amountOfProductList, double spareField1, int taxType){
		this.taxID = taxID;
		this.taxName = taxName;
		this.taxValue = taxValue;
		this.amountOfTax = amountOfTax;
		this.amountOfProductList = amountOfProductList;
        this.spareField1 = spareField1;
		this.taxType = taxType;
	}


	/**
	 * Adds each argument to its running total, so one call per affected product sums them; e.g.
	 * starting at tax 1.5 over 15.0, adding 0.5 over 5.0 gives 2.0 over 20.0. Negative arguments
	 * reduce the totals.
	 */
	public void addAmount(double amountOfTax, double amountOfProductList, double spareField1){
		this.amountOfTax += amountOfTax;
		this.amountOfProductList += amountOfProductList;
        this.spareField1 += spareField1;
	}


	public long getTaxID() {
		return taxID;
	}

	public String getTaxName() {
		return taxName;
	}

	public double getTaxValue() {
		return taxValue;
	}

	public double getAmountOfTax() {
		return amountOfTax;
	}

	public double getAmountOfProductList() {
		return amountOfProductList;
	}

	public double getSpareField1() {
		return spareField1;
	}

	public int getTaxType() {
		return taxType;
	}
}
