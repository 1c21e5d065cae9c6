package com.ixsalia.dcb.api.client.request;

import android.content.Context;

import com.ixsalia.dcb.api.client.ApiClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @After
    public void tearDown() {
        ApiClient.disconnect();
    }

    @Test
    public void sendsTheBuiltRequestToTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        context.getSharedPreferences("dcb_settings", Context.MODE_PRIVATE).edit()
                .putString("phone", "13800000001").putString("password", " boss123 ").commit();
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            assertTrue(ApiClient.connect("127.0.0.1", server.getLocalPort()));
            try (Socket peer = server.accept()) {
                peer.setSoTimeout(10000);
                ApiRequest.sendRequest(ApiRequest.buildParams(context, 2001, "{\"table\":7}"));

                DataInputStream in = new DataInputStream(peer.getInputStream());
                int length = 0;
                for (int shift = 0; ; shift += 7) {
                    int b = in.readUnsignedByte();
                    length |= (b & 0x7f) << shift;
                    if ((b & 0x80) == 0) break;
                }
                byte[] text = new byte[length];
                in.readFully(text);
                JSONObject request = new JSONObject(new String(text, StandardCharsets.UTF_8));
                assertEquals("13800000001", request.getString("phone"));
                assertEquals("boss123", request.getString("pwd"));
                assertEquals(2001, request.getInt("method"));
                assertEquals("android", request.getString("device"));
                assertEquals("{\"table\":7}", request.getString("data"));
            }
        }
    }
}
