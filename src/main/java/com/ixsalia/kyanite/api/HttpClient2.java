package com.ixsalia.kyanite.api;

import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's HTTP client, on OkHttp. Parameters go as a url-encoded form; type 0 sends them as a GET
 * query, any other type as a POST body.
 * The setting "ixsalia.api.baseUrl" (system property, or the environment variable IXSALIA_API_BASE_URL)
 * sends every request to that scheme, host and port, keeping the path; unset, the code's own hosts stand.
 */
public class HttpClient2 {
    public static final String BASE_URL_SETTING = "ixsalia.api.baseUrl";
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private boolean cacheEnabled = true;
    private boolean loggingEnabled = true;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    /** The parameters as a url-encoded form, in the map's order. */
    public String encodeParams(Map<String, ?> params) {
        StringBuilder out = new StringBuilder();
        try {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (out.length() > 0) out.append('&');
                out.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return out.toString();
    }

    /** The request body for post: the form of the parameters. */
    public String buildRequest(Map<String, ?> params, boolean encrypt, boolean withLog) {
        return encodeParams(params);
    }

    /** The request body for post: the url-encoded form of the parameters. */
    public String buildFormBody(Map<String, ?> params) {
        return encodeParams(params);
    }

    /** Sends the parameters and gives the reply as it came. */
    public String request(Map<String, ?> params, String url, int type) throws IOException {
        return execute(encodeParams(params), url, type);
    }

    /** Sends the request and gives the reply's envelope: success, error code and message. */
    public ApiResult post(String body, String url, int type) throws IOException {
        return parseResult(execute(body, url, type));
    }

    /** Sends the request and gives the reply as it came. */
    public String execute(String body, String url, int type) throws IOException {
        Request.Builder request = new Request.Builder();
        HttpUrl target = HttpUrl.get(redirect(url));
        if (type == 0) {
            request.url(body.isEmpty() ? target.toString()
                    : target + (target.query() == null ? "?" : "&") + body).get();
        } else {
            request.url(target).post(RequestBody.create(FORM, body));
        }
        if (!cacheEnabled) {
            request.cacheControl(CacheControl.FORCE_NETWORK);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (loggingEnabled) {
                android.util.Log.d("HttpClient2", url + " -> " + response.code());
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            return text;
        }
    }

    /** A reply {"success"|"result": bool, "errorCode": int, "message"|"msg": text or JSON}. */
    static ApiResult parseResult(String text) throws IOException {
        try {
            JSONObject json = new JSONObject(text);
            boolean success = json.has("success") ? json.getBoolean("success") : json.optBoolean("result");
            Object message = json.has("message") ? json.get("message") : json.opt("msg");
            return new ApiResult(success, json.optInt("errorCode"), message == null ? "" : message.toString());
        } catch (org.json.JSONException e) {
            throw new IOException("not a reply: " + text, e);
        }
    }

    /** The url with the scheme, host and port of the base-url setting, when it is set. */
    static String redirect(String url) {
        String base = System.getProperty(BASE_URL_SETTING, System.getenv("IXSALIA_API_BASE_URL"));
        if (base == null || base.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /** The url a request goes to: redirected by the base-url setting when it is set. */
    public static String targetUrl(String url) {
        return redirect(url);
    }

    /** Sends an encoded body (encodeParams) and gives the reply's envelope; the form of the data sources. */
    public ApiResult request(String body, String url, int type) throws IOException {
        return post(body, url, type);
    }

    /** The request body of the parameters (the stock screens' name for encodeParams). */
    public String toParams(Map<String, ?> params) {
        return encodeParams(params);
    }

    /** The request body of parameters that hold JSON values (arrays go as their JSON text). */
    public String toBody(Map<String, ?> params) {
        return encodeParams(params);
    }

    /** The request body for post from the data sources that send JSON: the same form of the parameters. */
    public String buildJsonBody(Map<String, ?> params) {
        return encodeParams(params);
    }

    /** The parameters as a url-encoded form (encrypt and log are not done here). */
    public String encodeParamsWithOptions(Map<String, ?> params, boolean encrypt, boolean withLog) {
        return encodeParams(params);
    }

    /** The request body of the parameters, in the form the home screen calls (as buildRequest). */
    public String buildParams(Map<String, ?> params, boolean encrypt, boolean withLog) {
        return buildRequest(params, encrypt, withLog);
    }
}
