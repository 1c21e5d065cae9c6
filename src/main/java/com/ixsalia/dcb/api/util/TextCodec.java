package com.ixsalia.dcb.api.util;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

/**
 * The text of the dcb channel and the ports from the port setting.
 * The code's own coding of the channel text is not known here: the text goes out as UTF-8, as
 * it is, in the channel's length-prefixed frames.
 */
public class TextCodec {

    /** The text as a message the channel writes (its frame encoder prefixes the length). */
    public static ByteBuf encode(String text) {
        return Unpooled.copiedBuffer(text, StandardCharsets.UTF_8);
    }

    /** The request text as it goes to the channel. */
    public static String decode(String text) {
        return text;
    }

    /** The TCP port: the port setting as a number; 0 (any free port) when it is not one. */
    public static int toPort(String setting) {
        try {
            int port = Integer.parseInt(setting.trim());
            return port > 0 && port < 65535 ? port : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The HTTP port: the one after the TCP port; 0 (any free port) when there is none. */
    public static int toHttpPort(String setting) {
        int port = toPort(setting);
        return port == 0 ? 0 : port + 1;
    }
}
