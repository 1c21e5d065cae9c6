package com.ixsalia.kyanite;

import com.ixsalia.backend.BackendServer;
import com.ixsalia.kyanite.api.HttpClient2;

import org.junit.rules.ExternalResource;

/** The backend stand-in on a local port, with the app's HTTP client pointed at it. */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        // FileProvider keeps its roots in a static cache; each test has its own storage folders
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        server = BackendServer.start(0);
        System.setProperty(HttpClient2.BASE_URL_SETTING, server.baseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(HttpClient2.BASE_URL_SETTING);
        server.stop();
    }
}
