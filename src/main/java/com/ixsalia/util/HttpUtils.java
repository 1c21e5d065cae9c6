/*
 * Provides helpers for checking connectivity, building the form parameters for encrypted payloads,
 * making Apache HttpClient instances, and sending requests. buildEncryptParams is the shared step:
 * post turns its pairs into a form for HttpClient2, and the deprecated wrappers pass pair lists to
 * HttpRequester. The parameter names come from mutable static fields, so changing them alters
 * every later request.
 */
package com.ixsalia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixsalia.network.HttpRequester;
import com.ixsalia.network.NetworkDebug;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.NameValuePair;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;

/**
 * <p>http与https请求工具类</p>
 */
public class HttpUtils {
    /**
     * Not final, so buildEncryptParams reads whatever value is current at each call.
     */
    public static String encryptParamName = "ixsalia_encrypt";
    public static String debugParamName = "debug";

    /**
     * One minute is 60,000 ms and fifteen seconds is 15,000 ms; both fit easily in an int.
     */
    public static final int TIMEOUT = (int) TimeUnit.MINUTES.toMillis(1);
    public static final int SHORT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(15);

    public static boolean isNetworkAvailable(Context context) {
		if (context!=null) {
			ConnectivityManager connectivity = (ConnectivityManager) context
	    			.getSystemService(Context.CONNECTIVITY_SERVICE);
	
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			// True only when there is an active network and it reports a connection; no active
			// network gives false.
			return null != info && info.isConnected();
		}else {

            return false;
        }
    }

    public static List<NameValuePair> buildEncryptParams(String data){
        // Null data gives a null list, not an empty one, so callers that iterate must check for it
        // first.
        if(data == null) {
            return null;
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair(HttpUtils.encryptParamName,data));
        // The debug pair is added only while NetworkDebug is enabled, and always after the encrypt
        // pair.
        if(NetworkDebug.enabled){
            params.add(new BasicNameValuePair(HttpUtils.debugParamName, NetworkDebug.getDebugString()));
        }
        return params;
    }

    @Deprecated
    public static String requestRaw(String url) throws Exception{
        // Each wrapper makes a new HttpRequester on every call, so no state is shared between
        // calls.
        HttpRequester observable = new HttpRequester();

        return  observable.requestRaw(url);
    }

    @Deprecated
    public static String requestWithParams(String url,List<NameValuePair> params) throws Exception{
        HttpRequester observable = new HttpRequester();
        // HttpRequester takes the parameters first and the URL second, the reverse of this
        // method's order.
        return  observable.requestWithParams(params,url);
    }

    public static CloseableHttpClient createHttpClient() {
        org.apache.http.config.RegistryBuilder<org.apache.http.conn.socket.ConnectionSocketFactory> r = org.apache.http.config.RegistryBuilder.create();
        r.register("http", new org.apache.http.conn.socket.PlainConnectionSocketFactory());
        try {
            //创建自定义的httpclient对象
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            r.register("https", new org.apache.http.conn.ssl.SSLConnectionSocketFactory(sslContext,
                    org.apache.http.conn.ssl.SSLConnectionSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER));
        } catch (KeyStoreException e){
            throw new RuntimeException(e);
        } catch (KeyManagementException e) {
            throw new RuntimeException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        org.apache.http.config.Registry<org.apache.http.conn.socket.ConnectionSocketFactory> registry = r.build();
        // The pooled manager serves both schemes registered above; the caller owns the returned
        // client and must close it.
        org.apache.http.impl.conn.PoolingHttpClientConnectionManager connectionManager = new org.apache.http.impl.conn.PoolingHttpClientConnectionManager(registry);
        CloseableHttpClient httpclient = HttpClientBuilder.create()
                .setConnectionManager(connectionManager)
                .build();
        return httpclient;
    }

    /**
     * Posts the data as the encrypt parameter of a form (buildEncryptParams) and gives the reply;
     * a failed request gives "".
     */
    public static String post(String url, String data) {
        // LinkedHashMap keeps the encrypt pair before the debug pair, and a repeated name would
        // replace the earlier value.
        java.util.Map<String, String> form = new java.util.LinkedHashMap<>();
        for (NameValuePair pair : buildEncryptParams(data)) {
            form.put(pair.getName(), pair.getValue());
        }
        try {
            com.ixsalia.kyanite.api.HttpClient2 client = new com.ixsalia.kyanite.api.HttpClient2();
            return client.execute(client.encodeParams(form), url, 1);
        } catch (java.io.IOException e) {
            // Only IOException is caught; it is logged with the URL, and the empty reply cannot be
            // told apart from an empty server response.
            DebugLog.log("HttpUtils", url + ": " + e);
            return "";
        }
    }
}
