package com.ixsalia.dcb.api.server;

import io.a.c.q;

import java.util.HashMap;
import java.util.Map;

public class ServerState {
    public static io.a.c.a.a_2 handler = null;
    public static final Map<Long, q> sessions = new HashMap<Long,q>();
}
