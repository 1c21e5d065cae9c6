/*
 * Member record holding identity, balance, points, consumption totals, level, recharge details,
 * owning shop, expiry and password settings. Most fields are public and mutable. The birthday is
 * private and always normalized through CustomerVipEntity.settingBirthday, in both the setter and
 * the builder constructor. createTime and endTime hold epoch milliseconds as strings.
 * getEffectivePeriodString turns them into an expired label, a preset-period label or an end date,
 * and isMemberEffective treats an endTime of 0 as never expiring. VIP_ENTITY_NONE has ID 0, which
 * isNull treats as no customer.
 */
package com.ixsalia.entity;

import android.support.annotation.Keep;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.resource.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 会员实体类
 */
@Keep
public class VipEntity implements Serializable {

    public String nowTime; //当前时间

    public long ID;
    public String card;
    public String name;
    public String phone;
    public double balance;
    public String status;
    /**
     * Long, while both constructors take an int point, so values are widened on assignment.
     */
    public long point;
    public String createTime;
    public String lastestTime;
    private String birthday;
    public double discount;
    public double totalConsume;
    public double consumeTimes;
    public long levelNumber;
    public String levelName;

    public double newAmount;
    public double changePoint;  //积分变化
    public long chageType;  //变化类型

    public double chargeAmount;   //充值金额
    public double chargeGrantAmount;    //赠送金额
    public long chargeId;     //会员充值记录表ID
    public String chargeTime;   //会员充值时间

    public int belongShopID;
    public String remark;
    public String endTime;

    public VipPasswordEntity vipPasswordEntity;

    /** 永久有效 */
    public static final int MEMBER_EFFECTIVE_FOREVER = 0;
    /** 一年 */
    public static final int MEMBER_EFFECTIVE_A_YEARE = 1;
    /** 半年 */
    public static final int MEMBER_EFFECTIVE_HALF_ONE_YEAR = 2;
    /** 一个月 */
    public static final int MEMBER_EFFECTIVE_ONE_MONTH = 3;
    /** 自定义*/
    public static final int MEMBER_EFFECTIVE_CUSTOME = 4;

    /**
     * 无顾客
     */
    public static final VipEntity VIP_ENTITY_NONE = new VipEntity(0,"","","",0,0,0,0);

    /**
     * Sets only these fields; createTime and endTime stay null, so getEffectivePeriodString on
     * such an instance throws NumberFormatException from Long.valueOf.
     */
    public VipEntity(long ID, String card, String name, String phone, double balance, double discount,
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

    public VipEntity(){
    }

    /**
     * Copies the builder fields and normalizes the birthday. nowTime, changePoint and chageType
     * are not copied and keep their defaults.
     */
    private VipEntity(VipEntityBuilder builder) {
        ID = builder.ID;
        card = builder.card;
        name = builder.name;
        phone = builder.phone;
        balance = builder.balance;
        birthday = CustomerVipEntity.settingBirthday(builder.birthday);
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
        remark = builder.remark;
        vipPasswordEntity = builder.vipPasswordEntity;
        chargeTime = builder.chargeTime;
        endTime = builder.endTime;
    }

    /**
     * "05-17" is stored as "1990-05-17"; null or empty input is stored as "".
     */
    public void setBirthday(String birthday) {
        this.birthday = CustomerVipEntity.settingBirthday(birthday);
    }

    public String getBirthday()
    {
        return birthday;
    }
    /**
     * True for a null reference or an ID of 0, so both VIP_ENTITY_NONE and
     * CustomerVipEntity.CUSTOMER_VIP_ENTITY_NONE count as null.
     */
    public static boolean isNull (VipEntity vip) {
        if(vip == null)
            return true;
        return vip.ID == 0;
    }
    /** 获取有效期 */
    public String getEffectivePeriodString() {
        // Indexes 0 to 3 are read below, so the resource array must hold at least four labels, in
        // the order forever, year, half year, month.
        String[] effectivePeriodStrings = RootApplication.getInstance().getResources().getStringArray(R.array.list_member_effective_period);
        // Both times must be numeric strings in milliseconds; null or other text throws
        // NumberFormatException.
        long time_begin = Long.valueOf(createTime);
        long time_end = Long.valueOf(endTime);

        long time = time_end-time_begin;
        // The expiry check runs first, so a membership past its end date shows the expired label
        // even if its span matches a preset period.
        if (time_end!=0 && System.currentTimeMillis() > time_end) {
            return RootApplication.getInstance().getString(R.string.member_expired);
        } else if (time==-time_begin) {
            return effectivePeriodStrings[0];
        }

        // toDays truncates, and each preset accepts two day counts to absorb rounding. A span of
        // 31536000000 ms is 365 days and gets the year label, while a 366-day span falls through
        // to the date.
        long day = TimeUnit.MILLISECONDS.toDays(time);
        if (day == 364 || day == 365) {
            return effectivePeriodStrings[1];
        } else if (day == 182 || day == 183) {
            return effectivePeriodStrings[2];
        } else if (day == 29 || day == 30) {
            return effectivePeriodStrings[3];
        } else {
            // Formats the end date in the device's default time zone.
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time_end));
        }
    }

    /**
     * Same rules as the no-argument version, but compares expiry against the caller's time instead
     * of System.currentTimeMillis().
     */
    public String getEffectivePeriodString(long currentTimeMillis) {
        String[] effectivePeriodStrings = RootApplication.getInstance().getResources().getStringArray(R.array.list_member_effective_period);
        long time_begin = Long.valueOf(createTime);
        long time_end = Long.valueOf(endTime);
        long time = time_end-time_begin;
        if (time_end!=0 && currentTimeMillis > time_end) {
            return RootApplication.getInstance().getString(R.string.member_expired);
        } else if ( time==-time_begin) {
            return effectivePeriodStrings[0];
        }
        long day = TimeUnit.MILLISECONDS.toDays(time);
        if (day == 364 || day == 365) {
            return effectivePeriodStrings[1];
        } else if (day == 182 || day == 183) {
            return effectivePeriodStrings[2];
        } else if (day == 29 || day == 30) {
            return effectivePeriodStrings[3];
        } else {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time_end));
        }
    }
    /**
     * Delegates to Object.equals, so equality is by identity; two instances with the same ID are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    /**
     * An endTime of 0 never expires, and the end instant itself still counts as effective. With
     * endTime 5000, now 5000 gives true and now 5001 gives false, matching the strict ">" used for
     * the expired label.
     */
    public static boolean isMemberEffective(long currentTimeMillis,long endTime) {
        if (endTime == 0)
            return true;
        return !(currentTimeMillis > endTime);
    }

    /**
     * ID, card and phone are fixed by the constructor; ID is final and cannot change afterwards.
     */
    public static class VipEntityBuilder {
        private final long ID;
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

        public double newAmount;

        private long chargeId;     //会员充值记录表ID
        private double chargeAmount;   //充值金额
        private double chargeGrantAmount;    //赠送金额
        public String chargeTime;    //充值时间

        private int belongShopID;
        private String remark;
        private VipPasswordEntity vipPasswordEntity;
        private String endTime;

        public VipEntityBuilder(long ID, String card, String phone) {
            this.ID = ID;
            this.card = card;
            this.phone = phone;
        }
        /**
         * Each call creates a new VipEntity through the private constructor, which normalizes the
         * birthday.
         */
        public VipEntity build() {
            return new VipEntity(this);
        }
    }

}
