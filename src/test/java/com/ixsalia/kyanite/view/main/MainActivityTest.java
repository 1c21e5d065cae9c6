package com.ixsalia.kyanite.view.main;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.entity.LoginUserInfo;
import com.ixsalia.kyanite.version.ApkUpdateUtils;
import com.ixsalia.kyanite.view.login.LoginActivity;
import com.ixsalia.kyanite.view.main.mainmy.MainMyFragment;
import com.ixsalia.kyanite.view.main.mainreport.MainReportFragment;
import com.ixsalia.kyanite.view.main.mainstock.MainStockFragment;
import com.ixsalia.uimodule.chart.ChartView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(LoginUserInfo.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /** Logs in on the log-in screen and starts the main screen it opens. */
    static MainActivity loginAs(String name, String password) throws Exception {
        LoginActivity login = Screens.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.etUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        ((Button) login.findViewById(R.id.btnLogin)).performClick();
        Screens.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Screens.start(Screens.next(login));
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The stand-in's sales of shop 501 on the day, as the app's time zone sees it. */
    private double salesOn(String day) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        JSONArray sales = backend.server.store.list("sales");
        double sum = 0;
        for (int i = 0; i < sales.length(); i++) {
            JSONObject sale = sales.getJSONObject(i);
            if ("501".equals(sale.getString("shopId")) && format.format(new Date(sale.getLong("time"))).equals(day)) {
                sum += sale.getDouble("amount");
            }
        }
        return sum;
    }

    @Test
    public void tabsFollowTheRightsAndSwapTheFragment() throws Exception {
        MainActivity main = loginAs("13800000001", "boss123");
        assertTrue(shown(main) instanceof MainReportFragment);
        BottomNavigationView tabs = main.findViewById(R.id.bottomNavigationView);
        tabs.setSelectedItemId(R.id.main_navigation_stock);
        Screens.idle();
        assertTrue(shown(main) instanceof MainStockFragment);
        tabs.setSelectedItemId(R.id.main_navigation_my);
        Screens.idle();
        assertTrue(shown(main) instanceof MainMyFragment);

        // the clerk has no report right: no report tab, and the stock tab comes first
        MainActivity clerk = loginAs("13800000002", "clerk123");
        assertTrue(shown(clerk) instanceof MainStockFragment);
    }

    @Test
    public void reportTabShowsTheSevenDaysOfTheServer() throws Exception {
        MainActivity main = loginAs("13800000001", "boss123");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String todayTotal = String.format(Locale.US, "%,.2f", salesOn(today));
        Screens.waitFor(() -> todayTotal.equals(text(main, R.id.total_amount_by_day)));
        assertEquals("Today", text(main, R.id.title_by_day));
        assertEquals(backend.server.store.find("shops", "id", "501").getInt("costPriceMode"),
                App.instance.getSettings().getCostPriceMode());

        // dragging over the chart's fourth point shows that day (three days ago)
        ChartView chart = main.findViewById(R.id.cv_chartView);
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        float y = chart.getHeight() / 2f;
        touch(chart, MotionEvent.ACTION_DOWN, 1, y);
        touch(chart, MotionEvent.ACTION_MOVE, chart.unitWidth * 4 - chart.unitWidth / 6 + 1, y);
        String threeDaysAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 3 * 86400000L));
        assertEquals(threeDaysAgo, text(main, R.id.title_by_day));
        assertEquals(String.format(Locale.US, "%,.2f", salesOn(threeDaysAgo)), text(main, R.id.total_amount_by_day));

        // a sale made meanwhile shows after pulling the page down
        backend.server.store.list("sales").put(new JSONObject().put("shopId", "501").put("time", System.currentTimeMillis())
                .put("amount", 1000).put("openAmount", 0).put("wares", 1));
        View refresh = main.findViewById(R.id.refresh);
        touch(refresh, MotionEvent.ACTION_DOWN, 100, 10);
        touch(refresh, MotionEvent.ACTION_MOVE, 100, 200);
        touch(refresh, MotionEvent.ACTION_MOVE, 100, 600);
        touch(refresh, MotionEvent.ACTION_UP, 100, 600);
        String newTotal = String.format(Locale.US, "%,.2f", salesOn(today));
        Screens.waitFor(() -> newTotal.equals(text(main, R.id.total_amount_by_day)));

        // the tip of the total
        main.findViewById(R.id.iv_label_total_sale_tips).performClick();
        assertEquals(main.getString(R.string.total_sales_tips),
                ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_content)).getText().toString());

        // the grid's first page: the local reconciliation report of the shop
        RecyclerView grid = main.findViewById(R.id.top_menu);
        grid.getChildAt(0).performClick();
        Intent page = Screens.next(main);
        String url = page.getStringExtra("startUrl");
        assertTrue(url, url.startsWith("file:///android_asset/widget/html/main_reconciliation.html?shopid=501&"));
        assertNotNull(main.getAssets().open("widget/html/main_reconciliation.html"));
        ReportWebPageModule web = Screens.start(page);
        android.webkit.WebView webView = (android.webkit.WebView) ((android.view.ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void chartTakesTouchesBeforeItsDataAndKeepsTheDayWhereTheFingerLifts() throws Exception {
        MainActivity main = loginAs("13800000001", "boss123");
        // the report chart as laid out, before any data has reached it: a drag does not fail
        ChartView empty = LayoutInflater.from(main).inflate(R.layout.fragment_main_report, null).findViewById(R.id.cv_chartView);
        touch(empty, MotionEvent.ACTION_DOWN, 1, 10);
        touch(empty, MotionEvent.ACTION_MOVE, 50, 10);
        touch(empty, MotionEvent.ACTION_UP, 50, 10);

        // dragging to the fourth point and lifting the finger there keeps that day (three days ago)
        String todayTotal = String.format(Locale.US, "%,.2f", salesOn(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
        Screens.waitFor(() -> todayTotal.equals(text(main, R.id.total_amount_by_day)));
        ChartView chart = main.findViewById(R.id.cv_chartView);
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        float x = chart.unitWidth * 4 - chart.unitWidth / 6 + 1, y = chart.getHeight() / 2f;
        touch(chart, MotionEvent.ACTION_DOWN, 1, y);
        touch(chart, MotionEvent.ACTION_MOVE, x, y);
        touch(chart, MotionEvent.ACTION_UP, x, y);
        String threeDaysAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 3 * 86400000L));
        assertEquals(threeDaysAgo, text(main, R.id.title_by_day));
        assertEquals(String.format(Locale.US, "%,.2f", salesOn(threeDaysAgo)), text(main, R.id.total_amount_by_day));
    }

    @Test
    public void stockTabShowsTheSummaryOfTheProducts() throws Exception {
        MainActivity main = loginAs("13800000002", "clerk123");
        double goods = 0, stock = 0, cost = 0, sale = 0;
        JSONArray products = backend.server.store.list("products");
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            goods++;
            stock += product.getDouble("stockQty");
            cost += product.getDouble("stockQty") * product.getDouble("stockPrice");
            sale += product.getDouble("stockQty") * product.getDouble("salePrice");
        }
        String sum = String.format(Locale.US, "%,.2f", sale);
        Screens.waitFor(() -> sum.equals(text(main, R.id.tv_stock_total_sale_price)));
        assertEquals(String.format(Locale.US, "%,.0f", goods), text(main, R.id.tv_single_goods_amount));
        assertEquals(String.format(Locale.US, "%,.2f", stock), text(main, R.id.tv_stock_amount));
        assertEquals(String.format(Locale.US, "%,.2f", cost), text(main, R.id.tv_stock_total_cost_price));
    }

    @Test
    public void myTabShowsTheVersionAndChecksForUpdates() throws Exception {
        MainActivity main = loginAs("13800000001", "boss123");
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.main_navigation_my);
        Screens.idle();

        main.findViewById(R.id.about).performClick();
        Activity about = Screens.start(Screens.next(main));
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());

        // the server's newest version is the installed one
        main.findViewById(R.id.update).performClick();
        Screens.waitFor(() -> "This is the newest version".equals(ShadowToast.getTextOfLatestToast()));

        // a newer one: the dialog offers it, and Download hands it to the download manager
        backend.server.store.list("channelReleases").put(new JSONObject().put("channelId", "1012").put("nVersion", 2000)
                .put("sVersionName", "2.0").put("sUpgradeDesc", "Faster stock counts")
                .put("downloadUrl", "/download/retail_mobile-2.0.apk").put("alert", true).put("package", "UEsFBgAAAA=="));
        main.findViewById(R.id.update).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("V2.0 new features:\nFaster stock counts", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        String uri = queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI));
        assertEquals(backend.server.baseUrl() + "/download/retail_mobile-2.0.apk", uri);
        // the offered address serves that release's package
        try (okhttp3.Response got = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(uri).build()).execute()) {
            assertEquals("UEsFBgAAAA==", android.util.Base64.encodeToString(got.body().bytes(), android.util.Base64.NO_WRAP));
        }
        assertEquals("Faster stock counts", App.instance.getSettings().getNewVersionInfo());
    }

    @Test
    public void theDownloadedUpdateGoesToTheInstallerThroughTheFileProvider() throws Exception {
        MainActivity main = loginAs("13800000001", "boss123");
        new File(ApkUpdateUtils.getApkPath()).createNewFile();
        ApkUpdateUtils.installApk(main);
        Intent install = Screens.next(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.ixsalia.kyanite.fileProvider/apk/retail_mobile.apk", install.getData().toString());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        Screens.idle();
    }
}
