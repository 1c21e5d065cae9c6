package com.ixsalia.dcb.api.client.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixsalia.dcb.api.server.ServerConfig;
import com.ixsalia.dcb.api.server.ServerService;
import com.ixsalia.dcb.api.server.ServerServiceTest;
import com.ixsalia.dcb.api.util.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    private ServiceController<ServerService> service;
    private int port;
    private Context context;
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        port = ServerServiceTest.freePortPair();
        service = ServerServiceTest.startService(port);
    }

    @After
    public void tearDown() {
        service.destroy();
    }

    private void download(String name) {
        String url = "http://127.0.0.1:" + (port + 1) + "/" + name;
        String savePath = new File(context.getCacheDir(), "download.tmp").getPath();
        new FileDownloader(context, url, savePath, results::add).run();
    }

    @Test
    public void downloadsAndInstallsTheDatabase() throws Exception {
        File db = new File(context.getCacheDir(), "made.db");
        SQLiteDatabase made = SQLiteDatabase.openOrCreateDatabase(db, null);
        made.execSQL("CREATE TABLE t_product (sName TEXT)");
        made.execSQL("INSERT INTO t_product (sName) VALUES (?)", new Object[]{"green tea"});
        made.close();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(ServerConfig.getDownloadDir(), "shop.zip")))) {
            zip.putNextEntry(new ZipEntry("ixsalia.db"));
            zip.write(Files.readAllBytes(db.toPath()));
            zip.closeEntry();
        }

        download("shop.zip");

        assertEquals(Arrays.asList(-1, 1), results);
        SQLiteDatabase installed = SQLiteDatabase.openDatabase(StoragePaths.resolve(context, "ixsalia.db"), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = installed.rawQuery("SELECT sName FROM t_product", null)) {
            c.moveToFirst();
            assertEquals("green tea", c.getString(0));
        }
        installed.close();
    }

    @Test
    public void aPackageThatIsNoArchiveOrNotThereInstallsNothing() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(ServerConfig.getDownloadDir(), "broken.zip"))) {
            out.write("not an archive".getBytes("UTF-8"));
        }
        download("broken.zip");
        download("missing.zip");

        assertEquals(Arrays.asList(-1, 0, -1, 0), results);
        assertFalse(new File(StoragePaths.resolve(context, "ixsalia.db")).exists());
    }
}
