package com.ixsalia.product;

import android.content.Intent;
import android.webkit.WebView;

import com.ixsalia.kyanite.Screens;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MallTest {
    @Test
    public void opensTheMallHomeInTheAppsLanguage() throws Exception {
        Mall mall = (Mall) Screens.start(new Intent(RuntimeEnvironment.application, Mall.class));
        WebView webView = (WebView) mall.findViewById(com.ixsalia.infrastructure.R.id.webview);
        assertEquals(ServerUrlConfig.mallIndexUrl + "?language=en", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void opensTheGivenPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.application, Mall.class).putExtra("url", "http://mall.example/item/7");
        Mall mall = (Mall) Screens.start(intent);
        WebView webView = (WebView) mall.findViewById(com.ixsalia.infrastructure.R.id.webview);
        assertEquals("http://mall.example/item/7", shadowOf(webView).getLastLoadedUrl());
    }
}
