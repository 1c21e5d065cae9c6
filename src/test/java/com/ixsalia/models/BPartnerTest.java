package com.ixsalia.models;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A partner's number, then mobile number, must be new in the shop. */
@RunWith(RobolectricTestRunner.class)
public class BPartnerTest {

    private static void partner(BPartner model, String number, String mobile) {
        model.clearValues();
        model.setValue("nShopID", "501");
        model.setValue("sNumber", number);
        model.setValue("sContactMobilePhone", mobile);
    }

    @Test
    public void aNumberOrMobileInUseIsRefused() {
        Context context = RuntimeEnvironment.application;
        context.getSharedPreferences("settings", 0).edit().putString("shop_id", "501").commit();
        BPartner model = new BPartner(context);
        partner(model, "M1", "13800000001");
        assertTrue(model.save());
        String id = model.getValue("_id");
        assertEquals("13800000001", model.findById(id).get(0).getField(BPartner.contactMobilePhone).getValue());

        partner(model, "M1", "13800000002");
        assertFalse(model.save());
        assertEquals("This number is already in use", ShadowToast.getTextOfLatestToast());
        partner(model, "M2", "13800000001");
        assertFalse(model.save());
        assertEquals("This mobile number is already in use", ShadowToast.getTextOfLatestToast());
    }
}
