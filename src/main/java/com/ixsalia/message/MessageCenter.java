/*
 * Application-wide registry for messaging. It owns the message hub, keeps opened channels by name
 * so other classes can look them up, and holds the callbacks that receive incoming messages.
 */
package com.ixsalia.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenter {
    /**
     * Each MessageCenter gets its own RxMessageHub instance.
     */
    private HubHolder hubHolder = new HubHolder();
    private Map<String, MessageHub.Channel> channels = new HashMap<>();
    private List<MessageCallback> callbacks = new ArrayList<>();

    public interface MessageCallback {
        boolean accepts(String requestType);

        void onMessage(String message);
    }

    public static class HubHolder {
        private MessageHub hub = new RxMessageHub();
    }

    public MessageHub getHub() {
        return hubHolder.hub;
    }

    public void registerChannel(MessageHub.Channel channel) {
        // A channel with an already registered name replaces the earlier one.
        this.channels.put(channel.name(), channel);
    }

    public MessageHub.Channel getChannel(String name) {
        return channels.get(name);
    }

    public List<MessageCallback> getCallbacks() {
        // Read-only view of the live list, so later additions show through it.
        return Collections.unmodifiableList(callbacks);
    }

    /** The callback gets each message of the types it accepts (RequestMessageService2). */
    public void addCallback(MessageCallback callback) {
        callbacks.add(callback);
    }
}
