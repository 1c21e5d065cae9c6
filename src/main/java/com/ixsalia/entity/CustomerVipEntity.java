/*
 * Customer member record that extends VipEntity with gender, area, address, landMank, a membership
 * flag and a deduction flag. It is built either from the core fields (ID, card, name, phone,
 * balance, discount, point, shop) or by copying every field of a CustomerVipBuilder. In both
 * VipEntity and this class, the birthday is normalized through settingBirthday, so a month-day
 * value gets a placeholder year. getDate splits a stored birthday back into numeric parts with a
 * zero-based month. CUSTOMER_VIP_ENTITY_NONE has ID 0, so VipEntity.isNull reports it as no
 * customer.
 */
package com.ixsalia.entity;

import com.ixsalia.util.StringUtils;

import java.io.Serializable;

public class CustomerVipEntity extends VipEntity implements Serializable{

    public boolean isMemBer;
    public int gender; //性别
    public String area;
    public String address;
    public String landMank;

    private boolean isDeduction;

    public boolean isDeduction() {
        return isDeduction;
    }

    public void setDeduction(boolean deduction) {
        isDeduction = deduction;
    }

    /**
     * Sets only the core fields; every other field keeps its Java default (0, false or null). The
     * int point is widened into VipEntity's long point field.
     */
    public CustomerVipEntity(long ID, String card, String name, String phone, double balance, double discount,
                             int point, int belongShopID) {
        this.ID = ID;
        this.card = card;
        this.name = name;
        this.phone = phone;
        this.balance = balance;
        this.discount = discount;
        this.point = point;
        this.belongShopID = belongShopID;
    }

    public CustomerVipEntity(){
    }

    /**
     * Copies each builder field one to one, except the birthday. The birthday goes through
     * setBirthday, so a builder value like "05-17" is stored as "1990-05-17".
     */
    private CustomerVipEntity(CustomerVipBuilder builder) {
        ID = builder.ID;
        card = builder.card;
        name = builder.name;
        phone = builder.phone;
        balance = builder.balance;
        setBirthday(builder.birthday);
        status = builder.status;
        point = builder.point;
        createTime = builder.createTime;
        lastestTime = builder.lastestTime;
        discount = builder.discount;
        totalConsume = builder.totalConsume;
        consumeTimes = builder.consumeTimes;
        levelNumber = builder.levelNumber;
        levelName = builder.levelName;
        newAmount = builder.newAmount;
        chargeId = builder.chargeId;
        chargeAmount = builder.chargeAmount;
        chargeGrantAmount = builder.chargeGrantAmount;
        belongShopID = builder.belongShopID;
        address = builder.address;
        area = builder.area;
        landMank = builder.landMank;
        gender = builder.gender;
        isMemBer = builder.isMemBer;
    }

    /**
     * Returns "" when StringUtils.isNull reports the input. A value with exactly two
     * dash-separated parts is prefixed with the year 1990, so "05-17" becomes "1990-05-17".
     * Anything else is returned unchanged, such as "1988-05-17", or "05-" (split drops the
     * trailing empty part, leaving one part).
     */
    public static String settingBirthday(String birthday) {
        if (StringUtils.isNull(birthday)) {
            return "";
        }
        else if (birthday!=null) {
            String birthdayS[] = birthday.split("-");
            if (birthdayS.length == 2) {
                return "1990"+"-"+birthday;
            }
        }
        return birthday;
    }

    /**
     * The month is stored zero-based (January = 0): "1990-05-17" gives year 1990, month 4, day 17,
     * and "05-17" gives month 4, day 17 with year left 0. A single part leaves all three fields 0.
     * A null birthday throws NullPointerException, and non-numeric parts throw
     * NumberFormatException.
     */
    public static DateParts getDate(String birthday) {
        DateParts result = new DateParts();
        String birthdayS[] = birthday.split("-");
        if (birthdayS.length>2) {
            result.year = Integer.parseInt(birthdayS[0]);
            result.month = Integer.valueOf(birthdayS[1])-1;
            result.day = Integer.valueOf(birthdayS[2]);
        } else if (birthdayS.length == 2) {
            result.month = Integer.valueOf(birthdayS[0])-1;
            result.day = Integer.valueOf(birthdayS[1]);
        }
        return result;
    }

    /**
     * Plain holder filled by getDate; any part that getDate does not set stays 0.
     */
    public static class DateParts {
        public int day;
        public int month;
        public int year;
    }

    /**
     * Mirrors the entity's fields one for one; the private CustomerVipEntity constructor reads
     * every field listed here.
     */
    public static class CustomerVipBuilder {
        private long ID;
        private String card;
        private String name;
        private String phone;
        private double balance; //帐户余额
        private String birthday;
        private String status;
        private int point; //当前积分
        private String createTime;
        private String lastestTime;
        private double discount;
        private double totalConsume;
        private double consumeTimes;
        private long levelNumber;
        private String levelName;

        private String area;
        private String address;
        private String landMank;
        private int gender;
        public double newAmount;

        private long chargeId;     //会员充值记录表ID
        private double chargeAmount;   //充值金额
        private double chargeGrantAmount;    //赠送金额
        public boolean isMemBer;
        private int belongShopID;
    }
    /**
     * 无顾客
     */
    public static final CustomerVipEntity CUSTOMER_VIP_ENTITY_NONE = new CustomerVipEntity(0,"","","",0,0,0,0);
}
