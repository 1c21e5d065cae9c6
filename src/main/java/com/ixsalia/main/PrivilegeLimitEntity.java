/*
 * Immutable settings for price privileges (rounding-off cut or discount, and whether member
 * discounts may be changed), with a Moshi adapter that writes and reads them as JSON. The adapter
 * writes each field under a fixed key. When reading, it fills gaps from the limit type: a payload
 * with no discount value has its amount moved into the discount slot for cut limits. For other
 * limit types it gets a discount of 100.
 */
package com.ixsalia.main;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.io.IOException;

public class PrivilegeLimitEntity {
    /**
     * Limit type that the JSON reader assumes when "limitType" is absent; it decides how a missing
     * discount is derived.
     */
    public final static short LIMIT_TYPE_CUT = 1;

    /**
     * Shared "no restriction" value; its limit type of -1 matches no defined type.
     */
    public final static PrivilegeLimitEntity NO_LIMIT = new PrivilegeLimitEntity(
            false,
            false,
            Short.parseShort("-1"),
            0,
            0);



    public final boolean hasPrivilegeLimitation;
    public final boolean modifyMemberPrivilegeAllowed;
    public final short limitType;
    /***
     * 抹零的金额
     */
    public final double limitAmount;
    /***
     * 打折的折扣
     */
    public final double limitDiscount;

    /**
     * @param hasPrivilegeLimitation false表示无特权限制（包括折扣和抹零）
     * @param modifyMemberPrivilegeAllowed false表示不允许修改会员特权折扣
     */
    public PrivilegeLimitEntity(boolean hasPrivilegeLimitation, boolean modifyMemberPrivilegeAllowed, short limitType, double limitAmount,
                                double limitDiscount) {
        // Fields are final, so an instance never changes after construction.
        this.hasPrivilegeLimitation = hasPrivilegeLimitation;
        this.modifyMemberPrivilegeAllowed = modifyMemberPrivilegeAllowed;
        this.limitType = limitType;
        this.limitAmount = limitAmount;
        this.limitDiscount = limitDiscount;
    }

    public static class PrivilegeLimitEntityJsonAdapter {
        @ToJson
        public void toJson(JsonWriter w, PrivilegeLimitEntity o) throws IOException {
            w.beginObject();
            w.name("hasPrivilegeLimitation").value(o.hasPrivilegeLimitation);
            // The JSON key carries an "is" prefix that the field lacks; fromJson reads the same
            // key, so a written object reads back.
            w.name("isModifyMemberPrivilegeAllowed").value(o.modifyMemberPrivilegeAllowed);
            w.name("limitType").value(o.limitType);
            w.name("limitAmount").value(o.limitAmount);
            w.name("limitDiscount").value(o.limitDiscount);
            w.endObject();
        }

        /**
         * Opens the enclosing object itself when it meets its brace, so the reader may be handed
         * either before or inside that object. The closing brace is consumed after the loop.
         * Unknown keys are skipped.
         */
        @FromJson
        PrivilegeLimitEntity fromJson(JsonReader w) throws IOException {
            boolean hasPrivilegeLimitation = false;
            boolean isModifyMemberPrivilegeAllowed = false;
            short limitType = LIMIT_TYPE_CUT;
            Double limitAmount = null;
            Double limitDiscount = null;

            while (w.hasNext()) {
                if (w.peek() == JsonReader.Token.BEGIN_OBJECT) {
                    w.beginObject();
                    continue;
                }
                if (w.peek() == JsonReader.Token.END_OBJECT) {
                    w.endObject();
                    continue;
                }
                if (w.peek() == JsonReader.Token.END_DOCUMENT) {
                    w.skipValue();
                    continue;
                }
                switch (w.nextName()) {
                    case "hasPrivilegeLimitation":
                        hasPrivilegeLimitation = w.nextBoolean();
                        break;
                    case "isModifyMemberPrivilegeAllowed":
                        isModifyMemberPrivilegeAllowed = w.nextBoolean();
                        break;
                    case "limitType":
                        // nextString also returns a numeric token in string form, so both 1 and
                        // "1" parse to type 1.
                        limitType = Short.parseShort(w.nextString());
                        break;
                    case "limitAmount":
                        limitAmount = w.nextDouble();
                        break;
                    case "limitDiscount":
                        limitDiscount = w.nextDouble();
                        break;
                    default:
                        w.skipValue();
                }
            }
            w.endObject();
            // 未提供折扣时，按限制类型推出折扣与金额
            if (limitDiscount == null ) {
                // Example: {"limitType":1,"limitAmount":5} becomes discount 5.0 and amount 0. With
                // limitType 2 and no discount, the discount is 100 and the amount is kept.
                limitDiscount = limitType == LIMIT_TYPE_CUT ? Double.valueOf(0) : Double.valueOf(100);
                limitDiscount = limitType == LIMIT_TYPE_CUT ? limitAmount : limitDiscount;
                limitAmount = limitType == LIMIT_TYPE_CUT ? Double.valueOf(0) : limitAmount;
            }



            return new PrivilegeLimitEntity(
                    hasPrivilegeLimitation,
                    isModifyMemberPrivilegeAllowed,
                    limitType,
                    limitAmount,
                    limitDiscount);
        }
    }
}
