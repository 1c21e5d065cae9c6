package com.ixsalia.util;

import android.os.Looper;

import com.ixsalia.kyanite.Screens;
import com.ixsalia.util.log.PrettyLogger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void zipKeepsTheFolderTreeUnderItsOwnName() throws Exception {
        File src = folder.newFolder("photos");
        Files.write(new File(src, "a.txt").toPath(), "first".getBytes(StandardCharsets.UTF_8));
        new File(src, "sub").mkdir();
        Files.write(new File(src, "sub/b.txt").toPath(), "second".getBytes(StandardCharsets.UTF_8));
        new File(src, "empty").mkdir();
        File zip = new File(folder.getRoot(), "photos.zip");

        ZipUtils.zip(src.getPath(), zip.getPath());

        List<String> entries = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                entries.add(e.getName());
                if (!e.isDirectory()) {
                    byte[] buf = new byte[64];
                    contents.add(e.getName() + "=" + new String(buf, 0, Math.max(0, in.read(buf)), StandardCharsets.UTF_8));
                }
            }
        }
        entries.sort(null);
        contents.sort(null);
        assertEquals(Arrays.asList("photos/a.txt", "photos/empty/", "photos/sub/b.txt"), entries);
        assertEquals(Arrays.asList("photos/a.txt=first", "photos/sub/b.txt=second"), contents);
    }

    @Test
    public void preciseMathRoundsHalfUpAndGuardsZero() {
        assertEquals(0.3, PreciseMath.add2(0.1, 0.2), 0);
        assertEquals(0.7, PreciseMath.subtract2(1.0, 0.3), 0);
        assertEquals(0.67, PreciseMath.divide2(2, 3, 2), 0);
        assertEquals(0.13, PreciseMath.divide2(0.25, 2, 2), 0); // 0.125 half up
        assertEquals(-1, PreciseMath.safeDivide(5, 0), 0);
        assertEquals(0.3333333333, PreciseMath.safeDivide(1, 3), 0);
    }

    @Test
    public void collectionsAndVersions() {
        List<Integer> numbers = Arrays.asList(3, 8, 5, 10);
        assertEquals(Integer.valueOf(8), CollectionUtils.find(numbers, n -> n > 4));
        assertNull(CollectionUtils.find(numbers, n -> n > 99));
        List<Integer> target = new ArrayList<>(Arrays.asList(1));
        CollectionUtils.filter(numbers, target, n -> n % 2 == 0);
        assertEquals(Arrays.asList(1, 8, 10), target);

        assertEquals(Arrays.asList("1.0", "1.2", "2.0"), MiscUtils.splitVersions("2.0,1.0,1.2", ","));
        assertNull(MiscUtils.splitVersions("", ","));
        assertFalse(MiscUtils.generateUniqueId(7).equals(MiscUtils.generateUniqueId(8)));
    }

    @Test
    public void backgroundTaskWorksOffTheMainThreadAndAnswersOnIt() throws Exception {
        List<String> seen = new ArrayList<>();
        BackgroundTask.ResultCallback<String> callback = new BackgroundTask.ResultCallback<String>() {
            public void onFailure(String result) {
                seen.add("failure " + result + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            public void onSuccess(String result) {
                seen.add("success " + result + " " + (Looper.myLooper() == Looper.getMainLooper()));
            }
        };
        for (String arg : new String[]{"ok", "bad"}) {
            new BackgroundTask<String>(callback, arg) {
                public void doInBackground(BackgroundTask task, String args) {
                    task.result = args + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@worker");
                    task.sendMessage(args.equals("ok") ? task.successCode : task.failCode);
                }
            }.execute();
            int before = seen.size();
            Screens.waitFor(() -> seen.size() > before);
        }
        assertEquals(Arrays.asList("success ok@worker true", "failure bad@worker true"), seen);
    }

    @Test
    public void prettyLoggerFormatsUnderItsTagWithTheCaller() {
        new PrettyLogger("Server").debug("server port: %d", 8080);
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Server")) lines.add(item.msg);
        assertEquals("server port: 8080", lines.get(lines.size() - 1));
        assertTrue(lines.toString(), lines.get(1).startsWith(UtilitiesTest.class.getName() + ".prettyLogger"));
    }
}
