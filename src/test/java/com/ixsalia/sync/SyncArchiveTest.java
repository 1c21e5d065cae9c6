package com.ixsalia.sync;

import android.content.Context;

import com.ixsalia.dbfile.DatabaseFileCopier;
import com.ixsalia.encrypt.Encryptor;
import com.ixsalia.sync.backup.DbArchiver;
import com.ixsalia.sync.backup.SyncKeys;
import com.ixsalia.sync.model.SyncRequestParams;
import com.ixsalia.sync.model.SyncResponse;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SyncArchiveTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A database file is zipped and unzipped back to the same bytes, by both archivers. */
    @Test
    public void archiveZippedAndUnzippedBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File db = folder.newFile("shop.db");
        byte[] data = new byte[20000];
        Arrays.fill(data, (byte) 7);
        data[0] = 'S';
        Files.write(db.toPath(), data);

        String zip = new File(folder.getRoot(), "shop.zip").getPath();
        assertTrue(new DbArchiver(context, db.getPath(), zip, DbArchiver.MODE_ZIP_DB).succeeded);
        File back = new File(folder.getRoot(), "back.db");
        assertTrue(new DbArchiver(context, zip, back.getPath(), DbArchiver.MODE_UNZIP).succeeded);
        assertArrayEquals(data, Files.readAllBytes(back.toPath()));

        String zip2 = new File(folder.getRoot(), "out/copy.zip").getPath();
        assertTrue(new DatabaseFileCopier(context, db.getPath(), zip2, "db", DatabaseFileCopier.MODE_COMPRESS).succeeded);
        File back2 = new File(folder.getRoot(), "in/back2.db");
        assertTrue(new DatabaseFileCopier(context, zip2, back2.getPath(), "db", DatabaseFileCopier.MODE_DECOMPRESS).succeeded);
        assertArrayEquals(data, Files.readAllBytes(back2.toPath()));
        // no entry with the extension: nothing taken out
        assertFalse(new DatabaseFileCopier(context, zip2, back2.getPath(), "txt", DatabaseFileCopier.MODE_DECOMPRESS).succeeded);
    }

    /** The encrypted request carries the shop and service type; a long reply is decoded without its last character, a short one is "1" for ok. */
    @Test
    public void requestBuiltAndReplyParsed() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("shop_id", "501").putString("user_id", "1").commit();
        SyncRequestParams params = new SyncRequestParams(RuntimeEnvironment.getApplication());
        params.setServiceType(163);
        params.setDeviceType(2);
        JSONObject request = new JSONObject(Encryptor.decode(params.buildEncryptedParams()));
        assertEquals("501", request.getString(SyncKeys.SHOP_ID_KEY));
        assertEquals(163, request.getInt("SERVICE_TYPE"));

        SyncResponse response = new SyncResponse();
        response.parseResponse(Encryptor.encode("{\"success\":\"TRUE\",\"nShopID\":\"501\",\"MsgNo\":3}") + "#");
        assertTrue(response.isResultOk());
        assertEquals("501", response.shopId);
        SyncResponse refused = new SyncResponse();
        refused.parseResponse("0");
        assertFalse(refused.isResultOk());
    }
}
