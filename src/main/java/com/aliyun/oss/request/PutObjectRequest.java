/*
 * Uploads a byte array as one object with a signed PUT and returns the stored ETag. The short
 * constructor only sets the bucket, key and content type; the file constructor also reads the
 * whole file into memory. buildRequest signs with the content type and the canonical form of the
 * metadata header map. It then sets the standard metadata headers, the user headers and the body.
 * getETag drives the inherited executeRequest and strips quotes from the returned ETag.
 */
package com.aliyun.oss.request;

import com.aliyun.download2.DownloadException;
import com.aliyun.sdk.oss.http.HttpMethod;
import com.aliyun.sdk.oss.http.Signer;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.sdk.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ByteArrayEntity;

public class PutObjectRequest extends OssRequest {

	private String callbackUrl;
	/**
	 * oss object key
	 */
	private String objectKey;
	private String bucketName;
	private ObjectMetadata metadata;
	private byte[] data;

	public PutObjectRequest(String bucketName, String fileKeyValue, String contentType) {
		super(HttpMethod.PUT);
		this.objectKey = fileKeyValue;
		this.bucketName = bucketName;
		this.metadata = new ObjectMetadata();
		// The content type is mandatory: checkParameters rejects a null or empty value, and the
		// value is part of the signature.
		metadata.setContentType(contentType);
	}

	public PutObjectRequest(String bucketName, String fileKeyValue, String contentType,
			String filePath) throws DownloadException {
		this(bucketName, fileKeyValue, contentType);
		try {
			// The file is copied in 1024-byte chunks into a growing buffer, so memory use matches
			// the file size; an IOException becomes a DownloadException.
			InputStream is = new FileInputStream(filePath);
			ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream(1024);
			byte[] buffer = new byte[1024];
			int len = -1;
			while ((len = is.read(buffer)) != -1) {
				byteBuffer.write(buffer, 0, len);
			}
			is.close();
			this.data = byteBuffer.toByteArray();
			byteBuffer.close();
		} catch (IOException e) {
			throw new DownloadException(e);
		}
	}

	@Override
	protected void checkParameters() {
		if (CommonUtils.isEmpty(bucketName) || CommonUtils.isEmpty(objectKey)) {
			throw new IllegalArgumentException("bucketName or objectKey not set");
		}

		// This check keeps the signed content type and the sent Content-Type header non-empty and
		// identical.
		if (metadata == null || CommonUtils.isEmpty(metadata.getContentType())) {
			throw new IllegalArgumentException("ObjectMetaData not properly set");
		}
	}

	@Override
	protected HttpUriRequest buildRequest() {
		String requestPath = "/" + bucketName + "/" + objectKey;
		String encodedPath = signer.getCanonicalResource(requestPath);
		String uriPath = endpoint + encodedPath;
		HttpPut httpPut = new HttpPut(uriPath);
		// add http headers

		String date = CommonUtils.nowHttpDate();
		// The signed canonical headers come from the same map whose entries are set on the request
		// below, so the two stay in step.
		String canonicalOssHeaders = Signer.canonicalizeOssHeaders(metadata.getHeaders());
		String auth = Signer.sign(accessKeyId, accessKeySecret, httpMethod.toString(), "",
				metadata.getContentType(), date, canonicalOssHeaders, encodedPath);
		httpPut.setHeader("Authorization", auth);
		httpPut.setHeader("Date", date);
		httpPut.setHeader("Host", host);

		// set metadata header
		Signer.setHeaderIfNotNull(httpPut, "Cache-control", metadata.getCacheControl());
		Signer.setHeaderIfNotNull(httpPut, "Content-Disposition", metadata.getContentDisposition());
		Signer.setHeaderIfNotNull(httpPut, "Content-Encoding", metadata.getContentEncoding());
		Signer.setHeaderIfNotNull(httpPut, "Content-Type", metadata.getContentType());
		Signer.setHeaderIfNotNull(httpPut, "Expires", CommonUtils.formatHttpDate(metadata.getExpirationTime()));
		// add remain user metadata headers
		for (Map.Entry<String, String> headerEntry : metadata.getHeaders().entrySet()) {
			// Entries added through addHeader passed the "x-oss-meta-" filter, and a repeated key
			// arrives here as one colon-joined value.
			Signer.setHeaderIfNotNull(httpPut, headerEntry.getKey(), headerEntry.getValue());
		}
		// set content body
		if (data != null && data.length > 0) {
			httpPut.setEntity(new ByteArrayEntity(data));
		}
		return httpPut;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getETag() throws DownloadException {
		HttpResponse httpResponse = executeRequest();
		// A null result means either the request failed or the response carries no ETag header.
		if (httpResponse == null)
			return null;
		Header eTagHeader = httpResponse.getFirstHeader("ETag");
		if (eTagHeader == null)
			return null;
		String eTag = eTagHeader.getValue();
		// the etag may be quoted. remove the quotes if any.
		while (eTag.startsWith("\"")) {
			eTag = eTag.substring(1);
		}
		while (eTag.endsWith("\"")) {
			eTag = eTag.substring(0, eTag.length() - 1);
		}
		return eTag;
	}
}
