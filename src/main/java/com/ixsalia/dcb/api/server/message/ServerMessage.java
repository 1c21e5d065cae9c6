/*
 * Builds a JSON envelope holding method, result, table, data, from and the current time in epoch
 * milliseconds. Its text form goes through TextCodec.encode and is written and flushed to a Netty
 * channel, with an optional listener for the write's outcome.
 */
package com.ixsalia.dcb.api.server.message;

import com.ixsalia.dcb.api.util.TextCodec;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerMessage {

    public static JSONObject buildMessage(int method, int result, String table, String data, String from) {
        JSONObject message = new JSONObject();
        try {
            message.put("method", method);
            message.put("result", result);
            message.put("table", table);
            message.put("data", data);
            message.put("from", from);
            message.put("servertime", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    public static void send(Channel channel, int method, int result, String table, String data, String from) {
        sendWithListener(channel, method, result, table, data, from, null);
    }

    public static void sendWithListener(Channel channel, int method, int result, String table, String data, String from, ChannelFutureListener channelFutureListener) {
        JSONObject message = buildMessage(method, result, table, data, from);
        ChannelFuture future = channel.writeAndFlush(TextCodec.encode(message.toString()));
        // Netty still notifies a listener added after the future has completed, so attaching it
        // after writeAndFlush misses no result.
        if (null != channelFutureListener) {
            future.addListener(channelFutureListener);
        }
    }

}
