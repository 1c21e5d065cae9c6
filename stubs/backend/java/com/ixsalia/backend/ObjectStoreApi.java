/*
 * Part of the backend stand-in (see BackendServer): the object store (OSS) that the app's OSS clients
 * call, path style: PUT, HEAD, GET (also a byte Range) and DELETE of /<bucket>/<key>, and the listing
 * GET /<bucket>/?prefix=&marker=&max-keys= (an OSS ListBucketResult). Objects are kept in the store as
 * records of the kind "objects" (bucket, key, base64 data, content type, ETag, x-oss-meta-* headers);
 * the buckets are those of backend-seed-objects.json. A stored object is read by a plain GET without
 * a signature, as from a public CDN; every other request needs one.
 */
package com.ixsalia.backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

class ObjectStoreApi {

    static void register(BackendServer server) throws IOException {
        Store store = server.store;
        store.seed("/backend-seed-objects.json");
        HttpServer http = server.http();
        JSONArray buckets = store.list("buckets");
        for (int i = 0; i < buckets.length(); i++) {
            String bucket = buckets.optJSONObject(i).optString("name");
            http.createContext("/" + bucket + "/", exchange -> serve(store, bucket, exchange));
        }
    }

    private static void serve(Store store, String bucket, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.substring(bucket.length() + 2);
        String method = exchange.getRequestMethod();
        byte[] body = readAll(exchange.getRequestBody());
        try {
            synchronized (store) {
                if (exchange.getRequestHeaders().getFirst("Authorization") == null && (key.isEmpty() || !method.equals("GET"))) {
                    error(exchange, 403, "AccessDenied", "no Authorization header");
                } else if (key.isEmpty() && method.equals("GET")) {
                    list(store, bucket, exchange);
                } else if (key.isEmpty()) {
                    error(exchange, 400, "InvalidObjectName", "no object key");
                } else if (method.equals("PUT")) {
                    put(store, bucket, key, body, exchange);
                } else if (method.equals("DELETE")) {
                    JSONObject object = find(store, bucket, key);
                    if (object != null) {
                        remove(store, object);
                    }
                    reply(exchange, 204, null, null);
                } else if (method.equals("GET") || method.equals("HEAD")) {
                    get(store, bucket, key, method.equals("HEAD"), exchange);
                } else {
                    error(exchange, 405, "MethodNotAllowed", method);
                }
            }
        } catch (JSONException e) {
            error(exchange, 500, "InternalError", String.valueOf(e));
        }
    }

    private static void put(Store store, String bucket, String key, byte[] body, HttpExchange exchange)
            throws JSONException, IOException {
        JSONObject object = find(store, bucket, key);
        if (object == null) {
            object = new JSONObject().put("bucket", bucket).put("key", key);
            store.list("objects").put(object);
        }
        String etag = md5(body);
        JSONObject meta = new JSONObject();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            String name = header.getKey().toLowerCase(Locale.US);
            if (name.startsWith("x-oss-meta-")) {
                meta.put(name, header.getValue().get(0));
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        object.put("data", Base64.getEncoder().encodeToString(body))
                .put("size", body.length)
                .put("contentType", type == null ? "application/octet-stream" : type)
                .put("etag", etag)
                .put("lastModified", httpDate(new Date()))
                .put("meta", meta);
        exchange.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        reply(exchange, 200, null, null);
    }

    private static void get(Store store, String bucket, String key, boolean head, HttpExchange exchange)
            throws JSONException, IOException {
        JSONObject object = find(store, bucket, key);
        if (object == null) {
            error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        byte[] data = Base64.getDecoder().decode(object.getString("data"));
        Headers headers = exchange.getResponseHeaders();
        headers.set("ETag", "\"" + object.getString("etag") + "\"");
        headers.set("Last-Modified", object.getString("lastModified"));
        JSONObject meta = object.getJSONObject("meta");
        for (java.util.Iterator<String> names = meta.keys(); names.hasNext(); ) {
            String name = names.next();
            headers.set(name, meta.getString(name));
        }
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && data.length > 0) {
            // an inclusive byte range, its end cut at the object's end; a range the object cannot give is ignored (OSS does so)
            String[] ends = range.substring(6).split("-", -1);
            try {
                long first = ends[0].isEmpty() ? data.length - Long.parseLong(ends[1]) : Long.parseLong(ends[0]);
                long last = ends[0].isEmpty() || ends[1].isEmpty() ? data.length - 1 : Math.min(Long.parseLong(ends[1]), data.length - 1);
                if (first >= 0 && first <= last && first < data.length) {
                    headers.set("Content-Range", "bytes " + first + "-" + last + "/" + data.length);
                    data = java.util.Arrays.copyOfRange(data, (int) first, (int) last + 1);
                    status = 206;
                }
            } catch (NumberFormatException ignored) {
                // not a byte range: the whole object
            }
        }
        headers.set("Content-Type", object.getString("contentType"));
        if (head) {
            headers.set("Content-Length", String.valueOf(data.length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        } else {
            reply(exchange, status, null, data);
        }
    }

    /** The keys of the bucket with the prefix after the marker, in key order, at most max-keys (default 100). */
    private static void list(Store store, String bucket, HttpExchange exchange) throws JSONException, IOException {
        Map<String, String> params = BackendServer.parse(exchange.getRequestURI().getRawQuery());
        String prefix = params.getOrDefault("prefix", "");
        String marker = params.getOrDefault("marker", "");
        int max = params.containsKey("max-keys") ? Integer.parseInt(params.get("max-keys")) : 100;
        TreeMap<String, JSONObject> keys = new TreeMap<>();
        JSONArray objects = store.list("objects");
        for (int i = 0; i < objects.length(); i++) {
            JSONObject object = objects.getJSONObject(i);
            String key = object.getString("key");
            if (bucket.equals(object.getString("bucket")) && key.startsWith(prefix) && key.compareTo(marker) > 0) {
                keys.put(key, object);
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>");
        xml.append("<Name>").append(escape(bucket)).append("</Name><Prefix>").append(escape(prefix))
                .append("</Prefix><Marker>").append(escape(marker)).append("</Marker><MaxKeys>").append(max)
                .append("</MaxKeys>");
        List<String> listed = new ArrayList<>(keys.keySet());
        boolean truncated = listed.size() > max;
        xml.append("<IsTruncated>").append(truncated).append("</IsTruncated>");
        if (truncated) {
            xml.append("<NextMarker>").append(escape(listed.get(max - 1))).append("</NextMarker>");
        }
        for (String key : listed.subList(0, Math.min(max, listed.size()))) {
            JSONObject object = keys.get(key);
            xml.append("<Contents><Key>").append(escape(key)).append("</Key><LastModified>")
                    .append(escape(object.getString("lastModified"))).append("</LastModified><ETag>\"")
                    .append(object.getString("etag")).append("\"</ETag><Size>").append(object.getLong("size"))
                    .append("</Size></Contents>");
        }
        xml.append("</ListBucketResult>");
        reply(exchange, 200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JSONObject find(Store store, String bucket, String key) {
        JSONArray objects = store.list("objects");
        for (int i = 0; i < objects.length(); i++) {
            JSONObject object = objects.optJSONObject(i);
            if (object != null && bucket.equals(object.optString("bucket")) && key.equals(object.optString("key"))) {
                return object;
            }
        }
        return null;
    }

    private static void remove(Store store, JSONObject object) {
        JSONArray objects = store.list("objects");
        for (int i = 0; i < objects.length(); i++) {
            if (objects.opt(i) == object) {
                objects.remove(i);
                return;
            }
        }
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + escape(message) + "</Message><RequestId>" + Long.toHexString(System.nanoTime())
                + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        reply(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String httpDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
