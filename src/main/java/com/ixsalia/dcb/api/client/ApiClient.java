package com.ixsalia.dcb.api.client;

import com.ixsalia.dcb.api.util.TextCodec;
import com.ixsalia.util.DebugLog;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import java.nio.charset.StandardCharsets;

/**
 * The ordering device's connection to the dcb server: length-prefixed frames as the server's
 * channel has them. connect() opens it; dispatcher sends the request texts; the server's texts
 * that come back are logged.
 */
public class ApiClient {
    private static ApiClient client;

    public final Dispatcher dispatcher;
    private final EventLoopGroup group;

    private ApiClient(EventLoopGroup group, Channel channel) {
        this.group = group;
        this.dispatcher = new Dispatcher(channel);
    }

    /** Connects to the dcb server at host:port and makes it the client; false if it cannot. */
    public static synchronized boolean connect(String host, int port) {
        disconnect();
        EventLoopGroup group = new NioEventLoopGroup(1);
        try {
            Channel channel = new Bootstrap().group(group).channel(NioSocketChannel.class)
                    .handler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(new ProtobufVarint32FrameDecoder(),
                                    new ProtobufVarint32LengthFieldPrepender(),
                                    new SimpleChannelInboundHandler<ByteBuf>() {
                                        @Override
                                        protected void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) {
                                            DebugLog.log(msg.toString(StandardCharsets.UTF_8));
                                        }
                                    });
                        }
                    })
                    .connect(host, port).sync().channel();
            client = new ApiClient(group, channel);
            return true;
        } catch (Exception e) {
            group.shutdownGracefully();
            return false;
        }
    }

    public static synchronized void disconnect() {
        if (client != null) {
            client.dispatcher.channel.close();
            client.group.shutdownGracefully();
            client = null;
        }
    }

    public static synchronized boolean isActive() {
        return client != null && client.dispatcher.channel.isActive();
    }

    public static synchronized ApiClient getClient() {
        return client;
    }

    public static class Dispatcher {
        private final Channel channel;

        Dispatcher(Channel channel) {
            this.channel = channel;
        }

        public ChannelFuture send(String text) {
            return channel.writeAndFlush(TextCodec.encode(text));
        }
    }
}
