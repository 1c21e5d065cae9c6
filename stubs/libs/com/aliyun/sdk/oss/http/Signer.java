/* Stand-in for the Aliyun OSS SDK's support classes (not served by the registry): only the members the project's OSS client calls, doing the real work. */
package com.aliyun.sdk.oss.http;

import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.sdk.util.CommonUtils;

import org.apache.http.Header;
import org.apache.http.HttpMessage;
import org.apache.http.HttpResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** The OSS header signature: "OSS id:base64(hmac-sha1(secret, string to sign))". */
public class Signer {

    public static String sign(String accessKeyId, String accessKeySecret, String method, String contentMd5,
                              String contentType, String date, String canonicalOssHeaders, String resource) {
        String toSign = method + "\n" + nullToEmpty(contentMd5) + "\n" + nullToEmpty(contentType) + "\n"
                + date + "\n" + nullToEmpty(canonicalOssHeaders) + resource;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(nullToEmpty(accessKeySecret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] signature = mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8));
            return "OSS " + accessKeyId + ":" + java.util.Base64.getEncoder().encodeToString(signature);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The x-oss-* headers, names in lower case and sorted, each as "name:value\n". */
    public static String canonicalizeOssHeaders(Map<String, String> headers) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            String name = header.getKey().toLowerCase(java.util.Locale.US);
            if (name.startsWith("x-oss-")) {
                sorted.put(name, header.getValue().trim());
            }
        }
        StringBuilder canonical = new StringBuilder();
        for (Map.Entry<String, String> header : sorted.entrySet()) {
            canonical.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        return canonical.toString();
    }

    public static void setHeaderIfNotNull(HttpMessage message, String name, String value) {
        if (value != null) {
            message.setHeader(name, value);
        }
    }

    /** The object's metadata from the reply's headers. */
    public static ObjectMetadata parseMetadata(HttpResponse response) throws ParseException {
        ObjectMetadata metadata = new ObjectMetadata();
        for (Header header : response.getAllHeaders()) {
            String name = header.getName();
            String value = header.getValue();
            String lower = name.toLowerCase(java.util.Locale.US);
            if (lower.startsWith("x-oss-meta-")) {
                metadata.addHeader(lower, value);
            } else if (lower.equals("content-type")) {
                metadata.setContentType(value);
            } else if (lower.equals("cache-control")) {
                metadata.setCacheControl(value);
            } else if (lower.equals("content-disposition")) {
                metadata.setContentDisposition(value);
            } else if (lower.equals("content-encoding")) {
                metadata.setContentEncoding(value);
            } else if (lower.equals("content-md5")) {
                metadata.setContentMd5(value);
            } else if (lower.equals("etag")) {
                metadata.setETag(value);
            } else if (lower.equals("last-modified")) {
                metadata.setLastModified(CommonUtils.parseHttpDate(value));
            } else if (lower.equals("expires")) {
                metadata.setExpirationTime(CommonUtils.parseHttpDate(value));
            } else if (lower.equals("date")) {
                metadata.setDate(CommonUtils.parseHttpDate(value));
            } else if (lower.equals("x-oss-server-side-encryption")) {
                metadata.setServerSideEncryption(value);
            }
        }
        return metadata;
    }

    /** The resource path with each segment url-encoded, the slashes kept. */
    public String getCanonicalResource(String path) {
        StringBuilder encoded = new StringBuilder();
        String[] segments = path.split("/", -1);
        try {
            for (int i = 0; i < segments.length; i++) {
                if (i > 0) {
                    encoded.append('/');
                }
                encoded.append(URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return encoded.toString();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
