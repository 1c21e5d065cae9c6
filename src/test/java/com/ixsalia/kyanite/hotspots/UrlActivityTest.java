package com.ixsalia.kyanite.hotspots;

import android.app.Activity;
import android.webkit.WebView;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {

    @Test
    public void showsThePageUnderItsTitle() throws Exception {
        Activity from = Robolectric.setupActivity(Activity.class);
        UrlActivity.Companion.jumpActivity(from, "http://page.example/help", "Help", true, true);
        UrlActivity screen = Screens.start(Screens.next(from));
        assertTrue(Screens.texts(screen).contains("Help"));
        assertEquals("http://page.example/help", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
        // returnDirectly: the title's back closes the page
        ((com.ixsalia.uimodule.titlebar.widget.CommonTitleBar) screen.findViewById(R.id.titleZeroRation)).getLeftTextView().performClick();
        assertTrue(screen.isFinishing());
    }
}
