package com.aliyun.download2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.aliyun.oss.model.OssObject;
import com.aliyun.oss.model.Pair;
import com.aliyun.oss.request.PutObjectRequest;
import com.ixsalia.kyanite.Backend;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static final String BUCKET = "example-apk";

    /** An object is put from a file, its head read, then read back whole (with progress) and by range. */
    @Test
    public void putHeadGetAndRange() throws Exception {
        File source = folder.newFile("price.txt");
        Files.write(source.toPath(), "0123456789abcdef".getBytes(StandardCharsets.UTF_8));
        PutObjectRequest put = new PutObjectRequest(BUCKET, "shop/501/price.txt", "text/plain", source.getPath());
        put.setAccessKeyId("id");
        put.setAccessKeySecret("secret");
        String etag = put.getETag();
        JSONObject stored = backend.server.store.find("objects", "key", "shop/501/price.txt");
        assertEquals(etag, stored.getString("etag"));
        assertEquals(16, stored.getInt("size"));

        FileDownloader downloader = new FileDownloader();
        downloader.setAccessKeyId("id");
        downloader.setAccessKeySecret("secret");
        OssObject head = downloader.getObjectSummary(BUCKET, "shop/501/price.txt");
        assertEquals("text/plain", head.getMetadata().getContentType());

        List<Message> progress = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                progress.add(Message.obtain(msg));
            }
        };
        File whole = new File(folder.getRoot(), "whole.txt");
        assertTrue(downloader.downloadFile(BUCKET, "shop/501/price.txt", whole.getPath(), 16, handler));
        assertEquals("0123456789abcdef", new String(Files.readAllBytes(whole.toPath()), StandardCharsets.UTF_8));
        ShadowLooper.idleMainLooper();
        assertEquals(3, progress.get(0).what);

        File part = new File(folder.getRoot(), "part.txt");
        assertTrue(downloader.downloadFileRange(BUCKET, "shop/501/price.txt", part.getPath(), new Pair<>(10, 13), null));
        assertEquals("abcd", new String(Files.readAllBytes(part.toPath()), StandardCharsets.UTF_8));
    }

    /** A key the store does not have: no head, and the download fails (the error reply is read, not saved). */
    @Test
    public void missingObject() {
        FileDownloader downloader = new FileDownloader();
        assertNull(downloader.getObjectSummary(BUCKET, "no/such.txt"));
        File target = new File(folder.getRoot(), "none.txt");
        assertFalse(downloader.downloadFile(BUCKET, "no/such.txt", target.getPath(), 0, null));
        assertFalse(target.exists());
    }
}
