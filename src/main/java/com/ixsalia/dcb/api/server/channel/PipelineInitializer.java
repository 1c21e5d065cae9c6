/*
 * Sets up each new socket channel's Netty pipeline. Inbound bytes are split into varint32-length
 * frames and parsed as Message2 protobufs. Outbound messages pass through the encoders in reverse
 * order: they are serialized first, then prefixed with their varint32 length. An idle timer raises
 * events, and a ServerHandler built with the stored Android Context comes last.
 */
package com.ixsalia.dcb.api.server.channel;

import android.content.Context;

import com.ixsalia.order.MessageProtos.Message2;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class PipelineInitializer extends ChannelInitializer<SocketChannel> {
    private Context context;

    public PipelineInitializer(Context context) {
        this.context = context;
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        ChannelPipeline pipeline = ch.pipeline();

        //解碼器
        pipeline.addLast("frameDecoder", new ProtobufVarint32FrameDecoder());
        // The frame decoder runs first so this parser sees exactly one whole message per frame.
        pipeline.addLast("protobufDecoder", new ProtobufDecoder(Message2.getDefaultInstance()));
        //編碼器
        pipeline.addLast("frameEncoder", new ProtobufVarint32LengthFieldPrepender());
        pipeline.addLast("protobufEncoder", new ProtobufEncoder());
        // 超時監控器
        pipeline.addLast("timeout", new IdleStateHandler(60L, 15L, 13L, TimeUnit.SECONDS));
        // 消息handler
        pipeline.addLast("handler", new ServerHandler(context));
    }
}
