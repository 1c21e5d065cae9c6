/*
 * Builds a signed GET for one object and returns its body stream. The inherited executeRequest
 * calls checkParameters, then buildRequest, sends the request and returns the response or null.
 * getInputStream then parses the metadata and opens the entity content. Only the canonical
 * "/bucket/key" path and the date are passed to Signer.sign, so the Range and conditional headers
 * added afterwards are not signed.
 */
package com.aliyun.oss.request;

import com.aliyun.download2.DownloadException;
import com.aliyun.sdk.oss.http.HttpMethod;
import com.aliyun.sdk.oss.http.Signer;
import com.aliyun.oss.model.OssObject;
import com.aliyun.oss.model.Pair;
import com.aliyun.sdk.util.CommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public class GetObjectRequest extends OssRequest {
	private Pair<Integer> range;
	private Date ifModifiedSince;
	private Date ifUnmodifiedSince;
	private String ifMatch;
	private String ifNoneMatch;
	private String cacheControl = null;
	private String contentDisposition = null;
	private String contentEncoding = null;
	private String contentLanguage = null;
	private String expires = null;
	private String contentMd5 = null;

	private String bucketName;

	private String objectKey;

	public GetObjectRequest(String bucketName, String objectKey) {
		super(HttpMethod.GET);
		this.bucketName = bucketName;
		this.objectKey = objectKey;
	}

	@Override
	protected void checkParameters() {
		if (CommonUtils.isEmpty(bucketName) || CommonUtils.isEmpty(objectKey)) {
			throw new IllegalArgumentException("bucketName or objectKey not properly set");
		}
	}

	@Override
	protected HttpUriRequest buildRequest() {
		String requestPath = "/" + bucketName + "/" + objectKey;
		String encodedPath = signer.getCanonicalResource(requestPath);
		String uriPath = endpoint + encodedPath;
		HttpGet httpGet = new HttpGet(uriPath);
		// add http headers

		String date = CommonUtils.nowHttpDate();
		// A GET carries no body, so the MD5 and content type are signed as empty strings with no
		// x-oss headers. The same date string is signed and sent so the two match.
		String auth = Signer.sign(accessKeyId, accessKeySecret, httpMethod.toString(), "",
				"", date, "", encodedPath);
		httpGet.setHeader("Authorization", auth);
		httpGet.setHeader("Date", date);
		httpGet.setHeader("Host", host);

		if (range != null) {
			// Pair.toString joins both ends with "-", so the range (0, 1023) becomes
			// "bytes=0-1023", the first 1024 bytes inclusive.
			Signer.setHeaderIfNotNull(httpGet, "Range", "bytes=" + range.toString());
		}
		Signer.setHeaderIfNotNull(httpGet,
				"If-Modified-Since", CommonUtils.formatHttpDate(ifModifiedSince));
		Signer.setHeaderIfNotNull(httpGet,
				"If-Unmodified-Since", CommonUtils.formatHttpDate(ifUnmodifiedSince));
		Signer.setHeaderIfNotNull(httpGet, "If-Match", ifMatch);
		Signer.setHeaderIfNotNull(httpGet, "If-None-Match", ifNoneMatch);
		return httpGet;
	}

	/**
	 * The range is nullable; when it is not set, the whole object is requested.
	 */
	public void setRange(Pair<Integer> range) {
		this.range = range;
	}

	public InputStream getInputStream() throws DownloadException {
		HttpResponse response = executeRequest();
		// executeRequest returns null for an error status or any exception, so callers must treat
		// null as a failed download.
		if (response == null) {
			return null;
		}

		InputStream inputStream = null;
		OssObject object = new OssObject(bucketName, objectKey);
		try {
			// If metadata parsing throws, the content is never opened and null is returned. On
			// success the caller owns the returned stream and must close it.
			object.setMetadata(Signer.parseMetadata(response));
			inputStream = response.getEntity().getContent();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return inputStream;
	}

}
