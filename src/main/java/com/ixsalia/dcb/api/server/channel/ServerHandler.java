package com.ixsalia.dcb.api.server.channel;

import android.content.Context;

import com.ixsalia.dcb.api.server.ServerState;
import com.ixsalia.util.DebugLog;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.ReferenceCountUtil;

/**
 * The last handler of an ordering device's channel: keeps the device in ServerState.handler while
 * it is connected (the group drops it when it closes), hands idle events to IdleEventHandler and
 * logs the messages the device sends.
 */
public class ServerHandler extends ChannelInboundHandlerAdapter {
    private final Context context;
    private final IdleEventHandler idleEventHandler = new IdleEventHandler();

    public ServerHandler(Context context) {
        this.context = context;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        if (ServerState.handler != null) {
            ServerState.handler.add(ctx.channel());
        }
        DebugLog.log(ctx.channel().remoteAddress() + " connected");
        super.channelActive(ctx);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        DebugLog.log(ctx.channel().remoteAddress() + " sent " + msg.getClass().getSimpleName());
        ReferenceCountUtil.release(msg);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        idleEventHandler.handleIdleEvent(ctx, evt);
        super.userEventTriggered(ctx, evt);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        DebugLog.log(ctx.channel().remoteAddress() + " " + cause);
        ctx.close();
    }
}
