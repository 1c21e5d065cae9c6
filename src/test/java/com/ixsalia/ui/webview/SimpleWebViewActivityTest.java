package com.ixsalia.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimpleWebViewActivityTest {

    @Test
    public void showsThePageUnderItsTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class)
                .putExtra("url", "http://127.0.0.1:9/help.html").putExtra("title", "Help");
        SimpleWebViewActivity screen = Screens.start(intent);
        assertEquals("Help", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        WebView web = screen.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:9/help.html", shadowOf(web).getLastLoadedUrl());
        // the loading panel goes once the page is complete
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void aFailedPageShowsTheErrorPanel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PosWebViewLinearLayout layout = new PosWebViewLinearLayout(activity);
        activity.setContentView(layout);
        WebView web = findWebView(layout);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "host lookup", "http://127.0.0.1:9/");
        assertEquals(View.VISIBLE, layout.networkErrorLayout.getVisibility());
        assertTrue(((TextView) layout.findViewById(R.id.syncError)).getText().toString().contains("-2"));
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
