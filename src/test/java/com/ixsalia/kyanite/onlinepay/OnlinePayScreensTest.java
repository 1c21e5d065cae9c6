package com.ixsalia.kyanite.onlinepay;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.pos.config.PosUrlConfig;
import com.ixsalia.uimodule.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlinePayScreensTest {

    private static void store(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    @Test
    public void bindingOpensTheShopsBindPage() throws Exception {
        store("shop_id", "501");
        BindOnlinepayActivity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), BindOnlinepayActivity.class));
        WebView web = screen.findViewById(R.id.wv);
        assertEquals(PosUrlConfig.BIND_ONLINE_PAY_URL + "?shop_id=501", shadowOf(web).getLastLoadedUrl());
        assertTrue(Screens.texts(screen).contains("Bind WeChat payment"));
        ((CommonTitleBar) screen.findViewById(R.id.bind_onlinepay_title_bar)).getLeftImageView().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void paymentShowsTheRatesAndTheBoundAccounts() throws Exception {
        store("onlinePaymentRate", "0.38");
        store("onlinePaymentFeeRate", "0.6");
        store("alipayAccount", "shop@alipay.example");
        store("wechatAccount", "kyanite-shop");
        OnlinePaymentActivity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), OnlinePaymentActivity.class));
        assertTrue(Screens.texts(screen).contains("Online payment"));
        assertEquals("Rate: 0.38%, fee rate: 0.6%", ((TextView) screen.findViewById(R.id.tv_rate)).getText().toString());
        assertEquals("Alipay account: shop@alipay.example", ((TextView) screen.findViewById(R.id.tv_alipay_account)).getText().toString());
        assertEquals("WeChat account: kyanite-shop", ((TextView) screen.findViewById(R.id.tv_wechat_account)).getText().toString());
    }
}
