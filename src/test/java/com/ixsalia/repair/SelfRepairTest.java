package com.ixsalia.repair;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalia.db.DatabaseHelper;
import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.AppTestRunner;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.ui.dialog.ConfirmDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class SelfRepairTest {
    @Rule
    public Backend backend = new Backend();

    private static SelfRepairMain open() throws Exception {
        return Screens.start(new Intent(RuntimeEnvironment.getApplication(), SelfRepairMain.class));
    }

    /** Taps the repair button and, once the found repair asks, its repair button; gives the toast that ends it. */
    private static String repair(SelfRepairMain screen, String title) throws Exception {
        screen.findViewById(R.id.repairNetworking).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ss_title)).getText().toString()));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm_right).performClick();
        Screens.waitFor(() -> !confirm.isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** A member changed on this device, waiting for upload, and the repair mark; the settings name the user. */
    private static SharedPreferences memberWaits(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("shop_id", "501").putString("user_id", userId).commit();
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.getWritableDatabase().execSQL("INSERT INTO T_BPARTNER (_id, sName, nShopID, nIsUpdated, nOperationTime) VALUES (7, 'Ann', 501, 0, ?)",
                new Object[]{System.currentTimeMillis()});
        helper.close();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.ixsalia.milestone_preferences", 0);
        prefs.edit().putBoolean("db_repair_flag", true).commit();
        return prefs;
    }

    @Test
    public void code119007UploadsTheMembersAndClearsTheRepairMark() throws Exception {
        SharedPreferences prefs = memberWaits("1001");
        SelfRepairMain screen = open();
        assertEquals("Self-repair", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        for (int key : new int[] { R.id.one, R.id.one, R.id.nine, R.id.zero, R.id.zero, R.id.seven }) {
            screen.findViewById(key).performClick();
        }
        assertEquals("119007", ((EditText) screen.findViewById(R.id.keyword)).getText().toString());
        assertEquals("Repaired", repair(screen, "Members downloaded again"));
        assertFalse(prefs.getBoolean("db_repair_flag", true));
        synchronized (backend.server.store) {
            assertEquals("Ann", backend.server.store.find("synced", "table", "t_bpartner").getJSONObject("row").getString("sName"));
        }
    }

    @Test
    public void code119007RefusedKeepsTheMembersWaiting() throws Exception {
        SharedPreferences prefs = memberWaits("1009");
        SelfRepairMain screen = open();
        ((EditText) screen.findViewById(R.id.keyword)).setText("119007");
        screen.findViewById(R.id.repairNetworking).performClick();
        Screens.waitFor(() -> screen.retryDialog.isShowing());
        assertEquals(1, com.ixsalia.sync.upload.SyncUploadTask.countMembersWaiting(screen));
        assertTrue(prefs.getBoolean("db_repair_flag", false));
    }

    @Test
    public void aCodeFindsItsRepairAndRunsIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture_160.jpg");
        assertTrue(cached.createNewFile());
        SelfRepairMain screen = open();
        ((EditText) screen.findViewById(R.id.keyword)).setText("110001");
        assertEquals("Repaired", repair(screen, "Clear the cache"));
        assertFalse(cached.exists());
    }

    @Test
    public void noCodeOrAnUnknownCodeFindsNothing() throws Exception {
        SelfRepairMain screen = open();
        screen.findViewById(R.id.repairNetworking).performClick();
        assertEquals("Enter a repair code", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.keyword)).setText("4242");
        screen.findViewById(R.id.repairNetworking).performClick();
        Screens.waitFor(() -> "No repair for this code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
