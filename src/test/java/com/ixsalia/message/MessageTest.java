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
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putString("shop_id", "501").commit();
    }

    /** Sent messages are stored, then the message loop fetches each, hands it to the callback once and removes it. */
    @Test
    public void messageLoopDispatchesEachSentMessageOnce() throws Exception {
        Robolectric.buildService(RequestMessageService2.class).create();
        List<String> received = new ArrayList<>();
        RootApplication.getInstance().getMessageCenter().addCallback(new MessageCenter.MessageCallback() {
            @Override
            public boolean accepts(String requestType) {
                return MessageConfig.instance.typeOne.equals(requestType);
            }

            @Override
            public void onMessage(String message) {
                received.add(message);
            }
        });
        for (String message : new String[]{"table 3: two teas", "table 4: one cake", "table 5: the bill"}) {
            MessageHelper.sendTypeOne(message);
        }
        Screens.waitFor(() -> received.size() >= 3 && objects().length() == 0);
        Thread.sleep(1000);
        Screens.idle();
        assertEquals("[table 3: two teas, table 4: one cake, table 5: the bill]", received.toString());
    }

    /** pullMessages takes this device's messages of the type, removes them and tells the type's listeners; others stay. */
    @Test
    public void pullMessagesReadsDeletesAndDispatches() throws Exception {
        MessageConfig config = MessageConfig.instance;
        MessageSender sender = MessageSender.getInstance(RuntimeEnvironment.getApplication());
        sender.setRequestType(config.typeOne);
        sender.send(config.bucket, MessageHelper.getDeviceSerial(), "501", "first", "3");
        sender.send(config.bucket, MessageHelper.getDeviceSerial(), "501", "second", "3");
        sender.setRequestType(config.typeTwo);
        sender.send(config.bucket, MessageHelper.getDeviceSerial(), "501", "count the shelf", "3");
        List<String> received = new ArrayList<>();
        CloudMessageManager manager = CloudMessageManager.getInstance(RuntimeEnvironment.getApplication());
        manager.addListener(config.typeOne, (type, content) -> received.add(type + ":" + content));

        manager.pullMessages(config.typeOne);
        Screens.waitFor(() -> received.size() == 2);
        assertEquals("[type1:first, type1:second]", received.toString());
        Screens.waitFor(() -> objects().length() == 1);
        JSONObject left = objects().getJSONObject(0);
        assertEquals(true, left.getString("key").startsWith("501-type2-"));
    }

    private JSONArray objects() {
        synchronized (backend.server.store) {
            return backend.server.store.list("objects");
        }
    }
}
