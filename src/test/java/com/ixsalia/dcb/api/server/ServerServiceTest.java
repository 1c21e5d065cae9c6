package com.ixsalia.dcb.api.server;

import android.content.Context;

import com.ixsalia.kyanite.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class ServerServiceTest {
    private ServiceController<ServerService> service;
    private int port;

    /** A port that is free, with the next one free too (the HTTP server's). */
    public static int freePortPair() throws IOException {
        for (int i = 0; i < 20; i++) {
            try (ServerSocket a = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                int p = a.getLocalPort();
                if (p >= 65534) continue;
                try (ServerSocket b = new ServerSocket(p + 1, 1, InetAddress.getLoopbackAddress())) {
                    return p;
                } catch (IOException busy) {
                    // try another
                }
            }
        }
        throw new IOException("no free port pair");
    }

    /** Starts the service as the host does, with its port setting, and waits until both ports listen. */
    public static ServiceController<ServerService> startService(int port) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("dcb_settings", Context.MODE_PRIVATE)
                .edit().putString("port", String.valueOf(port)).commit();
        ServiceController<ServerService> service = Robolectric.buildService(ServerService.class).create().startCommand(0, 1);
        Screens.waitFor(() -> listens(port) && listens(port + 1));
        return service;
    }

    public static boolean listens(int port) {
        try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Before
    public void setUp() throws Exception {
        port = freePortPair();
        service = startService(port);
    }

    @After
    public void tearDown() {
        if (service != null) service.destroy();
    }

    @Test
    public void idleClientGetsTheHeartbeatAndStaysKnown() throws Exception {
        try (Socket client = new Socket(InetAddress.getLoopbackAddress(), port)) {
            client.setSoTimeout(20000);
            Screens.waitFor(() -> ServerState.handler != null && ServerState.handler.size() == 1);
            DataInputStream in = new DataInputStream(client.getInputStream());
            // one frame: a varint length, then the text
            int length = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in.readUnsignedByte();
                length |= (b & 0x7f) << shift;
                if ((b & 0x80) == 0) break;
            }
            byte[] text = new byte[length];
            in.readFully(text);
            JSONObject heartbeat = new JSONObject(new String(text, StandardCharsets.UTF_8));
            assertEquals(1004, heartbeat.getInt("method"));
            assertEquals(1, heartbeat.getInt("result"));
            assertTrue(heartbeat.getLong("servertime") > 0);
        }
    }

    @Test
    public void servesTheDownloadFolderOverHttp() throws Exception {
        File file = new File(ServerConfig.getDownloadDir(), "menu.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("tea 3\n".getBytes(StandardCharsets.UTF_8));
        }
        HttpURLConnection ok = get("/menu.txt");
        assertEquals(200, ok.getResponseCode());
        assertEquals("tea 3\n", read(ok.getInputStream()));

        assertEquals(404, get("/nothing.txt").getResponseCode());
        assertEquals(404, get("/../" + new File(ServerConfig.getDownloadDir()).getParentFile().getName() + "/x").getResponseCode());
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + (port + 1) + "/menu.txt").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write(1);
        assertEquals(405, post.getResponseCode());
    }

    @Test
    public void stoppingTheServiceClosesBothServers() throws Exception {
        service.destroy();
        service = null;
        Screens.waitFor(() -> !listens(port) && !listens(port + 1));
        assertEquals(null, ServerState.handler);
    }

    private HttpURLConnection get(String path) throws IOException {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + (port + 1) + path).openConnection();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
