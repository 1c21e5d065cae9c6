package com.ixsalia.util.log;

import android.content.Context;

import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ErrorReporterTest {
    @Rule
    public Backend backend = new Backend();

    private void setReporting(boolean on) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("errorReportEnabled", on).putString("shop_id", "501").putString("user_id", "1001").commit();
    }

    @Test
    public void eventsReachTheServerOnlyWhenReportingIsOn() throws Exception {
        JSONArray reports = backend.server.store.list("reports");
        setReporting(false);
        ErrorReporter.logEvent("sync", "manualSync");
        // a forced event goes out even so
        ErrorReporter.logEventForced("type_save", "product", true);
        Screens.waitFor(() -> reports.length() == 1);
        assertEquals("product", reports.getJSONObject(0).getString("event"));

        setReporting(true);
        ErrorReporter.reportToUrl(new ErrorInfo("E1", "timeout"), ErrorReporter.ResultType.FAILED,
                ErrorReporter.EventType.NETWORK, "http://127.0.0.1/x");
        Screens.waitFor(() -> reports.length() == 2);
        JSONObject event = reports.getJSONObject(1);
        assertEquals("network", event.getString("event"));
        assertEquals("failed", event.getString("eData"));
        assertEquals("501", event.getString("shopId"));
        assertEquals("1001", event.getString("userId"));
        assertEquals("http://127.0.0.1/x", event.getString("url"));
        assertEquals("ANDROID_RETAIL_CLIENT", event.getString("client"));
        Thread.sleep(300);
        assertEquals(2, reports.length());
    }
}
