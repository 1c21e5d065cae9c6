package com.ixsalia.dcb.api.server.channel;

import com.ixsalia.dcb.api.util.Logger;
import com.ixsalia.dcb.api.server.ServerConfig;
import com.ixsalia.dcb.api.server.message.ServerMessage;

import io.a.c.n;
import io.a.d.e.a_2;
import io.a.d.e.b_2;

public class IdleEventHandler {

    public void handleIdleEvent(n ctx, Object event) {
        // Other event types are ignored.
        if (event instanceof b_2) {
            b_2 e = (b_2) event;
            if (e.Tw().equals(a_2.READER_IDLE)) {
                Logger.log(ctx.PP().Pm() + "READER_IDLE");
            } else if (e.Tw().equals(a_2.WRITER_IDLE)) {
                Logger.log(ctx.PP().Pm() + "WRITER_IDLE");
            } else if (e.Tw().equals(a_2.ALL_IDLE)) {
                Logger.log(ctx.PP().Pm() + "ALL_IDLE");

                ServerConfig serverConfig = new ServerConfig();
                // Message 1004 goes out only while the server config is enabled.
                if (serverConfig.isEnabled()) {
                    ServerMessage.send(ctx.PP(), 1004, 1, "", "", "");
                }
            }
        }
    }

}
