/*
 * Stand-in for the app's servers (the *.example hosts of ApiEndpoints and ServerUrlConfig), which cannot
 * be had here: one small HTTP server on this machine, with real logic over an in-memory store seeded
 * from backend-seed.json. The app reaches it through HttpClient2's base-url setting.
 */
package com.ixsalia.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BackendServer {
    /** One path of the server: the reply's body for the request's parameters. */
    public interface Handler {
        String handle(Map<String, String> params) throws Exception;
    }

    public final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;

    private BackendServer(Store store, int port) throws IOException {
        this.store = store;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        // each area of the app registers its paths (and seeds its records) here
        UserApi.register(this);
        MailApi.register(this);
        MemberApi.register(this);
        VersionApi.register(this);
        MainApi.register(this);
        ProductApi.register(this);
        ReportApi.register(this);
        ClothesApi.register(this);
        StockApi.register(this);
        ObjectStoreApi.register(this);
        HomeApi.register(this);
        server.start();
    }

    /** Starts a server on the loopback address; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(Store.seeded(), port);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The HTTP server itself, for a path that needs the raw request (the object store). */
    HttpServer http() {
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Handler handler = routes.get(exchange.getRequestURI().getPath());
        int status = 200;
        String body;
        if (handler == null) {
            status = 404;
            body = "no such path: " + exchange.getRequestURI().getPath();
        } else {
            try {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                synchronized (store) {
                    body = handler.handle(params);
                }
            } catch (Exception e) {
                status = 500;
                body = String.valueOf(e);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parameters of a url-encoded query or form. */
    static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Serves until the process is stopped: `BackendServer [port]`. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + server.baseUrl());
    }
}
