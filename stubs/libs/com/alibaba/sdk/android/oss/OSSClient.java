/* Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served by the registry): only the members the project calls, doing the real work against an OSS-style store (path style, /bucket/key). */
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Xml;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The client of an OSS endpoint. Requests go path style to endpoint/bucket/key, signed with the
 * credential's key; the setting "ixsalia.api.baseUrl" (system property, or the environment variable
 * IXSALIA_API_BASE_URL) sends them to that scheme, host and port instead, keeping the path.
 */
public class OSSClient implements OSS {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "oss-worker");
        thread.setDaemon(true);
        return thread;
    });

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint.contains("://") ? endpoint : "http://" + endpoint;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public ListObjectsResult listObjects(ListObjectsRequest request) throws ClientException, ServiceException {
        StringBuilder query = new StringBuilder();
        appendParam(query, "prefix", request.getPrefix());
        appendParam(query, "marker", request.getMarker());
        appendParam(query, "delimiter", request.getDelimiter());
        appendParam(query, "max-keys", request.getMaxKeys() == null ? null : String.valueOf(request.getMaxKeys()));
        Reply reply = send("GET", request.getBucketName(), "", query.toString(), null, null);
        ListObjectsResult result = new ListObjectsResult();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(reply.body), "UTF-8");
            OSSObjectSummary summary = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("Contents".equals(tag)) {
                        summary = new OSSObjectSummary();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("Contents".equals(parser.getName())) {
                        result.getObjectSummaries().add(summary);
                        summary = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && summary == null && "IsTruncated".equals(tag)) {
                    result.setTruncated(Boolean.parseBoolean(parser.getText().trim()));
                } else if (event == XmlPullParser.TEXT && summary == null && "NextMarker".equals(tag)) {
                    result.setNextMarker(parser.getText());
                } else if (event == XmlPullParser.TEXT && summary != null && tag != null) {
                    if ("Key".equals(tag)) {
                        summary.setKey(parser.getText());
                    } else if ("ETag".equals(tag)) {
                        summary.setETag(parser.getText());
                    } else if ("Size".equals(tag)) {
                        summary.setSize(Long.parseLong(parser.getText().trim()));
                    }
                }
            }
        } catch (Exception e) {
            throw new ClientException("unreadable listing", e);
        }
        return result;
    }

    @Override
    public OSSAsyncTask<ListObjectsResult> asyncListObjects(ListObjectsRequest request,
            OSSCompletedCallback<ListObjectsRequest, ListObjectsResult> callback) {
        return async(request, callback, () -> listObjects(request));
    }

    @Override
    public GetObjectResult getObject(GetObjectRequest request) throws ClientException, ServiceException {
        Reply reply = send("GET", request.getBucketName(), request.getObjectKey(), "", null, null);
        GetObjectResult result = new GetObjectResult();
        result.setObjectContent(new ByteArrayInputStream(reply.body));
        result.setContentLength(reply.body.length);
        result.getMetadata().setContentType(reply.contentType);
        return result;
    }

    @Override
    public DeleteObjectResult deleteObject(DeleteObjectRequest request) throws ClientException, ServiceException {
        send("DELETE", request.getBucketName(), request.getObjectKey(), "", null, null);
        return new DeleteObjectResult();
    }

    @Override
    public OSSAsyncTask<DeleteObjectResult> asyncDeleteObject(DeleteObjectRequest request,
            OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback) {
        return async(request, callback, () -> deleteObject(request));
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        Reply reply = send("PUT", request.getBucketName(), request.getObjectKey(), "", request.getUploadData(),
                request.getMetadata());
        PutObjectResult result = new PutObjectResult();
        result.setETag(reply.etag == null ? null : reply.etag.replace("\"", ""));
        return result;
    }

    private interface Call<T> {
        T run() throws ClientException, ServiceException;
    }

    private <Q, T> OSSAsyncTask<T> async(Q request, OSSCompletedCallback<Q, T> callback, Call<T> call) {
        Callable<T> task = () -> {
            try {
                T result = call.run();
                if (callback != null) {
                    callback.onSuccess(request, result);
                }
                return result;
            } catch (ClientException e) {
                if (callback != null) {
                    callback.onFailure(request, e, null);
                }
                throw e;
            } catch (ServiceException e) {
                if (callback != null) {
                    callback.onFailure(request, null, e);
                }
                throw e;
            }
        };
        return new OSSAsyncTask<>(WORKER.submit(task));
    }

    private static final class Reply {
        byte[] body;
        String contentType;
        String etag;
    }

    private Reply send(String method, String bucket, String key, String query, byte[] data,
                       com.alibaba.sdk.android.oss.model.ObjectMetadata metadata) throws ClientException, ServiceException {
        String resource = "/" + bucket + "/" + encode(key);
        String url = redirect(endpoint + resource + (query.isEmpty() ? "" : "?" + query));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            String date = httpDate(new Date());
            String contentType = metadata == null ? "" : nullToEmpty(metadata.getContentType());
            TreeMap<String, String> ossHeaders = new TreeMap<>();
            if (metadata != null) {
                for (Map.Entry<String, String> entry : metadata.getUserMetadata().entrySet()) {
                    ossHeaders.put("x-oss-meta-" + entry.getKey().toLowerCase(Locale.US), entry.getValue());
                }
            }
            StringBuilder canonical = new StringBuilder();
            for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
                canonical.append(header.getKey()).append(':').append(header.getValue()).append('\n');
            }
            connection.setRequestProperty("Date", date);
            connection.setRequestProperty("Authorization",
                    sign(method + "\n\n" + contentType + "\n" + date + "\n" + canonical + resource));
            if (!contentType.isEmpty()) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (data != null) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(data.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            Reply reply = new Reply();
            reply.body = in == null ? new byte[0] : readAll(in);
            reply.contentType = connection.getContentType();
            reply.etag = connection.getHeaderField("ETag");
            if (status >= 400) {
                String raw = new String(reply.body, StandardCharsets.UTF_8);
                throw new ServiceException(status, between(raw, "Message"), between(raw, "Code"),
                        between(raw, "RequestId"), between(raw, "HostId"), raw);
            }
            return reply;
        } catch (IOException e) {
            throw new ClientException(method + " " + url + " failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private String sign(String toSign) throws ClientException {
        OSSPlainTextAKSKCredentialProvider credentials = (OSSPlainTextAKSKCredentialProvider) credentialProvider;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentials.getAccessKeySecret().getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return "OSS " + credentials.getAccessKeyId() + ":" + java.util.Base64.getEncoder()
                    .encodeToString(mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new ClientException("cannot sign", e);
        }
    }

    private static String redirect(String url) {
        String base = System.getProperty("ixsalia.api.baseUrl", System.getenv("IXSALIA_API_BASE_URL"));
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI to = URI.create(base);
        URI from = URI.create(url);
        return to.getScheme() + "://" + to.getRawAuthority() + from.getRawPath()
                + (from.getRawQuery() == null ? "" : "?" + from.getRawQuery());
    }

    private static void appendParam(StringBuilder query, String name, String value) {
        if (value == null) {
            return;
        }
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(name).append('=').append(encode(value));
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20").replace("%2F", "/");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String between(String xml, String tag) {
        int start = xml.indexOf("<" + tag + ">");
        int end = xml.indexOf("</" + tag + ">");
        return start < 0 || end < start ? null : xml.substring(start + tag.length() + 2, end);
    }

    private static String httpDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
