/*
 * Holds one day's figures for a daily sales report: a display date string, sales amount, order
 * count, table-opening income and dish count, set through the constructor or the setters.
 * getDayOfMonth derives a shorter label from the date string, and the other getters return the
 * fields as stored.
 */
package com.ixsalia.kyanite.entity;

import android.text.TextUtils;

/**
 * 日报表里的某天的日销售数据
 */
public class ReportDayData {
    //日期显示格式
    private String showTime;
    //销售额
    private double saleAmount;
    //订单数
    private int orderCount;
    //开台收入
    private double openAmount;
    //菜品数量
    private int waresCount;

    public ReportDayData(String showTime, double saleAmount, int orderCount, double openAmount, int waresCount) {
        this.showTime = showTime;
        this.saleAmount = saleAmount;
        this.orderCount = orderCount;
        this.openAmount = openAmount;
        this.waresCount = waresCount;
    }

    public String getShowTime() {
        return showTime;
    }

    /**
     * Returns "" for a null or empty date. Otherwise dashes become slashes and the text is cut
     * after the first slash, so "x-05-17" gives "05/17". A string with no separator is returned
     * whole, because indexOf gives -1 and the cut starts at 0.
     */
    public String getDayOfMonth() {
        if(TextUtils.isEmpty(showTime)){
            return "";
        }else {
            String time = showTime.replace("-", "/");
            return time.substring(time.indexOf("/")+1);
        }
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public double getSaleAmount() {
        return saleAmount;
    }

    public void setSaleAmount(double saleAmount) {
        this.saleAmount = saleAmount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getOpenAmount() {
        return openAmount;
    }

    public void setOpenAmount(double openAmount) {
        this.openAmount = openAmount;
    }

    public int getWaresCount() {
        return waresCount;
    }

    public void setWaresCount(int waresCount) {
        this.waresCount = waresCount;
    }
}
