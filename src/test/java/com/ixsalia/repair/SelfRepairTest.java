package com.ixsalia.repair;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.ui.dialog.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelfRepairTest {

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

    @Test
    public void code119007DownloadsTheMembersAndClearsTheRepairMark() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.ixsalia.milestone_preferences", 0);
        prefs.edit().putBoolean("db_repair_flag", true).commit();
        SelfRepairMain screen = open();
        assertEquals("Self-repair", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        for (int key : new int[] { R.id.one, R.id.one, R.id.nine, R.id.zero, R.id.zero, R.id.seven }) {
            screen.findViewById(key).performClick();
        }
        assertEquals("119007", ((EditText) screen.findViewById(R.id.keyword)).getText().toString());
        assertEquals("Repaired", repair(screen, "Members downloaded again"));
        assertFalse(prefs.getBoolean("db_repair_flag", true));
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
