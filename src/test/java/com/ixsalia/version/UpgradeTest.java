package com.ixsalia.version;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.ixsalia.infrastructure.R;
import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.kyanite.AppTestRunner;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.Screens;
import com.ixsalia.network.service.DownloadApkService;
import com.ixsalia.pos.api.ServerUrls;
import com.ixsalia.util.HttpUtils;
import com.ixsalia.util.AppUpdateUtil;
import com.ixsalia.version.view.UpgradeAndEvaluationActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UpgradeTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VersionFixture.logInBoss(backend.server);
    }

    private static Intent intentFor(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void trampolineOpensTheScreenOfTheEdition() throws Exception {
        UpgradeActivity standard = Screens.start(intentFor(UpgradeActivity.class));
        assertEquals(UpgradeAndEvaluationActivity.class.getName(), Screens.next(standard).getComponent().getClassName());
        assertTrue(standard.isFinishing());

        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("edition", "basic").commit();
        UpgradeActivity basic = Screens.start(intentFor(UpgradeActivity.class));
        assertEquals(UpgradeAndEvaluate.class.getName(), Screens.next(basic).getComponent().getClassName());
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        UpgradeAndEvaluate screen = Screens.start(intentFor(UpgradeAndEvaluate.class));
        Button check = screen.findViewById(R.id.btnCheck);
        check.performClick();
        Screens.waitFor(() -> Screens.texts(screen).contains("New version:V1.1"));
        assertTrue(Screens.texts(screen).contains("Member list"));
        assertEquals("Download", check.getText().toString());

        check.performClick();
        Screens.idle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), service.getComponent().getClassName());
        assertEquals("Cancel", check.getText().toString());
        Robolectric.buildService(DownloadApkService.class, service).create().startCommand(0, 1);
        Screens.waitFor(() -> "Install".contentEquals(check.getText()));

        File apk = new File(AppUpdateUtil.getApkDir("1.1"), "kyanite_1.1.apk");
        assertEquals(5120, apk.length());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void latestVersionNeedsNoUpdate() throws Exception {
        VersionFixture.installVersion(1100, "1.1");
        UpgradeAndEvaluate screen = Screens.start(intentFor(UpgradeAndEvaluate.class));
        screen.findViewById(R.id.btnCheck).performClick();
        Screens.waitFor(() -> "You have the latest version".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.findViewById(R.id.lvNewVersion).getVisibility());
        assertEquals("Check for updates", ((Button) screen.findViewById(R.id.btnCheck)).getText().toString());
    }

    @Test
    public void featuresOfTheInstalledVersionAreRatedGoodOrBad() throws Exception {
        // what the check of an earlier version told of 1.0
        AppUpdateUtil.saveUpgradeInfo(RuntimeEnvironment.getApplication(), "1.0",
                "{\"fVersion\":\"1.0\",\"sUpgradeDesc\":\"Product list\\nStock in and out\"}", "YES");
        UpgradeAndEvaluate screen = Screens.start(intentFor(UpgradeAndEvaluate.class));
        ListView features = screen.findViewById(R.id.lvCurrentVersion);
        View first = features.getAdapter().getView(0, null, features);
        first.findViewById(R.id.btnGood).performClick();
        Screens.waitFor(() -> backend.server.store.list("feedback").length() == 1);

        View second = features.getAdapter().getView(1, null, features);
        second.findViewById(R.id.btnBad).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("Too slow");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSend).performClick();
        Screens.waitFor(() -> backend.server.store.list("feedback").length() == 2);

        JSONArray feedback = backend.server.store.list("feedback");
        assertEquals("Product list", feedback.getJSONObject(0).getString("feature"));
        assertEquals("GOOD", feedback.getJSONObject(0).getString("type"));
        assertEquals("Stock in and out", feedback.getJSONObject(1).getString("feature"));
        assertEquals("BAD", feedback.getJSONObject(1).getString("type"));
        assertEquals("Too slow", feedback.getJSONObject(1).getString("content"));
        assertEquals("13800000001", feedback.getJSONObject(1).getString("user"));
    }

    @Test
    public void commandOperatorAnswersThroughTheApacheClient() throws Exception {
        String command = Encryptor.encode(new JSONObject().put("nCommand", 11).put("nVersionCode", 1000).toString());
        String reply = HttpUtils.requestWithParams(ServerUrls.url, HttpUtils.buildEncryptParams(command));
        assertEquals("1.1", new JSONObject(Encryptor.decode(reply)).getString("fVersion"));
    }
}
