package com.ixsalia.message;

import android.content.Context;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.kyanite.Backend;
import com.ixsalia.kyanite.Screens;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        MessageConfig config = new MessageConfig();
        config.bucket = "example-message";
        config.endpoint = "http://oss.example";
        config.typeOne = "order";
        config.typeTwo = "stock";
        MessageConfig.instance = config;
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("shop_id", "501").commit();
    }

    /** A sent message is stored, then the message loop fetches it, hands it to the callback and removes it. */
    @Test
    public void messageLoopDispatchesSentMessage() throws Exception {
        Robolectric.buildService(RequestMessageService2.class).create();
        List<String> received = new ArrayList<>();
        RootApplication.getInstance().getMessageCenter().addCallback(new MessageCenter.MessageCallback() {
            @Override
            public boolean accepts(String requestType) {
                return "order".equals(requestType);
            }

            @Override
            public void onMessage(String message) {
                received.add(message);
            }
        });
        MessageHelper.sendTypeOne("table 3: two teas");
        Screens.waitFor(() -> received.size() == 1);
        assertEquals("table 3: two teas", received.get(0));
        Screens.waitFor(() -> objects().length() == 0);
    }

    /** pullMessages takes this device's messages of the type, removes them and tells the type's listeners; others stay. */
    @Test
    public void pullMessagesReadsDeletesAndDispatches() throws Exception {
        MessageSender sender = MessageSender.getInstance(RuntimeEnvironment.getApplication());
        sender.setRequestType("order");
        sender.send("example-message", MessageHelper.getDeviceSerial(), "501", "first", "3");
        sender.send("example-message", MessageHelper.getDeviceSerial(), "501", "second", "3");
        sender.setRequestType("stock");
        sender.send("example-message", MessageHelper.getDeviceSerial(), "501", "count the shelf", "3");
        List<String> received = new ArrayList<>();
        CloudMessageManager manager = CloudMessageManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addListener("order", (type, content) -> received.add(type + ":" + content));

        manager.pullMessages("order");
        Screens.waitFor(() -> received.size() == 2);
        assertEquals("[order:first, order:second]", received.toString());
        Screens.waitFor(() -> objects().length() == 1);
        JSONObject left = objects().getJSONObject(0);
        assertEquals(true, left.getString("key").startsWith("501-stock-"));
    }

    private JSONArray objects() {
        synchronized (backend.server.store) {
            return backend.server.store.list("objects");
        }
    }
}
