/*
 * Base for the OSS requests. It holds the endpoint, the host, the credentials, a signer and one
 * HTTP client per instance, and runs them in a fixed order. executeRequest validates through
 * checkParameters, lets the subclass build and sign the request, rewrites its URI through
 * redirect, and sends it. Responses with status 400 or above are parsed as an error body, logged
 * and reported as null, as are thrown exceptions, so subclasses test for null instead of catching.
 * The credentials must be set before executing, since buildRequest signs with them.
 */
package com.aliyun.oss.request;

import com.aliyun.download2.DownloadException;
import com.aliyun.sdk.oss.http.HttpMethod;
import com.aliyun.sdk.oss.http.Signer;
import com.aliyun.sdk.oss.model.ErrorResponse;
import com.aliyun.sdk.oss.parser.ErrorResponseParser;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;
import com.ixsalia.util.DebugLog;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParserException;

public abstract class OssRequest {
	/**
	 * oss/s3 endpoint
	 */
	public static String endpoint = ServerUrlConfig.ossEndpointUrl;
	/**
	 * endpoint and host are static, so every request shares them; endpoint prefixes each URI and
	 * host is sent as the Host header.
	 */
	public static String host = ServerUrlConfig.ossEndpoint;

	/**
	 * oss/s3 accessKeyId
	 */
	protected String accessKeyId;
	/**
	 * oss/s3 accessKeySecret
	 */
	protected String accessKeySecret;

	protected Signer signer = new Signer();

	/**
	 * operation type
	 */
	protected HttpMethod httpMethod;
	/**
	 * http client
	 */
	protected HttpClient httpClient;

	public OssRequest(HttpMethod httpMethod) {
		this.httpMethod = httpMethod;
		this.httpClient = new DefaultHttpClient();
	}

	/**
	 * check if the parameters are correctly set
	 */
	protected abstract void checkParameters();

	/**
	 * build actual request from the existing setting 
	 */
	protected abstract HttpUriRequest buildRequest();

	/**
	 * checkParameters sits outside the try, so its IllegalArgumentException reaches the caller
	 * instead of becoming null.
	 */
	protected HttpResponse executeRequest() throws DownloadException {
		checkParameters();
		try {
			HttpResponse httpResponse = httpClient.execute(redirect(buildRequest()));
			// Integer division gives the status class: 404 gives 4 and 503 gives 5, both above 3,
			// while 200 and 304 pass as success.
			if (httpResponse.getStatusLine().getStatusCode() / 100 > 3) {
				ErrorResponse error = parseErrorResponse(httpResponse);
				DebugLog.log("osse", new DownloadException(error).getErrorCode());
				return null;
			}
			return httpResponse;

		} catch (DownloadException e) {
			DebugLog.log("osse", e.toString());
		} catch (Exception e) {
			DebugLog.log("osse", e.toString());
		}

		return null;
	}

	protected ErrorResponse parseErrorResponse(HttpResponse response)
			throws IllegalStateException, XmlPullParserException, IOException {
		InputStream input = response.getEntity().getContent();
		ErrorResponseParser parser = new ErrorResponseParser();
		return parser.parse(input);
	}

	/**
	 * Shutting down the connection manager releases its connections and leaves this client
	 * unusable afterwards.
	 */
	protected void shutdownConnection() {
		// Immediate release connetion from connection pool
		this.httpClient.getConnectionManager().shutdown();
	}

	public void setAccessKeyId(String id) {
		this.accessKeyId = id;
	}

	public void setAccessKeySecret(String key) {
		this.accessKeySecret = key;
	}

	/** The request sent to the base url of the app's setting when it is set (HttpClient2.targetUrl). */
	private HttpUriRequest redirect(HttpUriRequest request) {
		// Only HttpRequestBase has a settable URI; any other request is returned unchanged. The
		// request is already signed when this runs, so the signature covers the canonical path
		// computed before the URI is replaced.
		if (request instanceof org.apache.http.client.methods.HttpRequestBase) {
			((org.apache.http.client.methods.HttpRequestBase) request).setURI(java.net.URI.create(
					com.ixsalia.kyanite.api.HttpClient2.targetUrl(request.getURI().toString())));
		}
		return request;
	}

}
