/*
 * Handles idle-state events for a channel: other event types are ignored, and reader and writer
 * idleness are only logged with the remote address. All-idle is also logged and, when a fresh
 * ServerConfig reports enabled, answered with a 1004 message through ServerMessage.
 */
package com.ixsalia.dcb.api.server.channel;

import com.ixsalia.util.DebugLog;
import com.ixsalia.dcb.api.server.ServerConfig;
import com.ixsalia.dcb.api.server.message.ServerMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

public class IdleEventHandler {

    public void handleIdleEvent(ChannelHandlerContext ctx, Object event) {
        if (event instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) event;
            if (e.state().equals(IdleState.READER_IDLE)) {
                DebugLog.log(ctx.channel().remoteAddress() + "READER_IDLE");
            } else if (e.state().equals(IdleState.WRITER_IDLE)) {
                DebugLog.log(ctx.channel().remoteAddress() + "WRITER_IDLE");
            } else if (e.state().equals(IdleState.ALL_IDLE)) {
                DebugLog.log(ctx.channel().remoteAddress() + "ALL_IDLE");

                // A new ServerConfig is built on every all-idle event, so the enabled check is
                // made afresh each time rather than cached.
                ServerConfig serverConfig = new ServerConfig();
                if (serverConfig.isEnabled()) {
                    ServerMessage.send(ctx.channel(), 1004, 1, "", "", "");
                }
            }
        }
    }

}
