package com.ixsalia.network;

import com.ixsalia.util.HttpUtils;

import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

import java.util.List;

/**
 * Plain HTTP requests through the client of HttpUtils: the body of the reply as text. Requests follow
 * the base-url setting of HttpClient2.
 */
public class HttpRequester {

    public String requestRaw(String url) throws Exception {
        return execute(new HttpGet(com.ixsalia.kyanite.api.HttpClient2.targetUrl(url)));
    }

    /** Posts the parameters as a form. */
    public String requestWithParams(List<NameValuePair> params, String url) throws Exception {
        HttpPost post = new HttpPost(com.ixsalia.kyanite.api.HttpClient2.targetUrl(url));
        post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
        return execute(post);
    }

    private String execute(HttpRequestBase request) throws Exception {
        request.setConfig(RequestConfig.custom()
                .setConnectTimeout(HttpUtils.SHORT_TIMEOUT)
                .setSocketTimeout(HttpUtils.TIMEOUT)
                .build());
        try (CloseableHttpClient client = HttpUtils.createHttpClient();
             CloseableHttpResponse response = client.execute(request)) {
            int status = response.getStatusLine().getStatusCode();
            if (status != 200) {
                throw new java.io.IOException("HTTP " + status + " from " + request.getURI());
            }
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        }
    }
}
