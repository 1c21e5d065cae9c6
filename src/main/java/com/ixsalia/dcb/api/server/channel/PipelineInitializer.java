package com.ixsalia.dcb.api.server.channel;

import android.content.Context;

import com.ixsalia.protobuf.Messages.Message2;

import io.a.c.c.f;
import io.a.c.t;
import io.a.c.z;
import io.a.d.a.b.b_2;

import java.util.concurrent.TimeUnit;

public class PipelineInitializer extends t<f> {
    private Context context;

    public PipelineInitializer(Context context) {
        this.context = context;
    }

    @Override
    protected void a(f ch) throws Exception {
        // Handlers are added in order: codecs, then the timeout monitor (60, 15, 13 seconds), then
        // ServerHandler last.
        z pipeline = ch.Pk();

        //解碼器
        pipeline.b("frameDecoder", new io.a.d.a.b.c_2());
        // Frames are parsed as Message2, with its default instance as prototype.
        pipeline.b("protobufDecoder", new io.a.d.a.b.a_2(Message2.getDefaultInstance()));
        //編碼器
        pipeline.b("frameEncoder", new io.a.d.a.b.d_2());
        pipeline.b("protobufEncoder", new b_2());
        // 超時監控器
        pipeline.b("timeout", new io.a.d.e.c_2(60L, 15L, 13L, TimeUnit.SECONDS));
        // 消息handler
        pipeline.b("handler", new ServerHandler(context));
    }
}
