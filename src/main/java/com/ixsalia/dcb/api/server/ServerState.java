package com.ixsalia.dcb.api.server;

import io.netty.channel.ChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;

import java.util.HashMap;
import java.util.Map;

public class ServerState {
    public static ChannelGroup handler = null;
    public static final Map<Long, ChannelInboundHandler> sessions = new HashMap<Long,ChannelInboundHandler>();
}
