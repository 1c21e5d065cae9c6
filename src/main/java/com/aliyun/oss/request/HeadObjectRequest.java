/*
 * Sends a signed HEAD for one object so that only its headers come back, and turns them into an
 * OssObject with parsed metadata. The path and signing follow the same steps as the GET request:
 * the canonical "/bucket/key" path, an empty MD5 and content type, and a fresh date. getObjectInfo
 * runs the inherited executeRequest and then always shuts down the client's connection manager, so
 * an instance should not be executed again.
 */
package com.aliyun.oss.request;

import com.aliyun.download2.DownloadException;
import com.aliyun.sdk.oss.http.HttpMethod;
import com.aliyun.sdk.oss.http.Signer;
import com.aliyun.oss.model.OssObject;
import com.aliyun.sdk.util.CommonUtils;
import com.ixsalia.util.DebugLog;

import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Return just the headers from oss
 *
 */
public class HeadObjectRequest extends OssRequest {
	private Date ifModifiedSince;
	private Date ifUnmodifiedSince;
	private String ifMatch;
	private String ifNoneMatch;

	private String bucketName;

	private String objectKey;

	public HeadObjectRequest(String bucketName, String objectKey) {
		super(HttpMethod.HEAD);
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
		HttpHead head = new HttpHead(uriPath);
		// add http headers

		String date = CommonUtils.nowHttpDate();
		String auth = Signer.sign(accessKeyId, accessKeySecret, httpMethod.toString(), "",
				"", date, "", encodedPath);
		head.setHeader("Authorization", auth);
		head.setHeader("Date", date);
		head.setHeader("Host", host);

		// Each conditional header is set only when its value is not null.
		Signer.setHeaderIfNotNull(head, "If-Modified-Since", CommonUtils.formatHttpDate(ifModifiedSince));
		Signer.setHeaderIfNotNull(head, "If-Unmodified-Since", CommonUtils.formatHttpDate(ifUnmodifiedSince));
		Signer.setHeaderIfNotNull(head, "If-Match", ifMatch);
		Signer.setHeaderIfNotNull(head, "If-None-Match", ifNoneMatch);
		return head;
	}

	/**
	 * Any exception is logged under the tag "osse" and ends in a null result. The finally block
	 * runs after the return value has been built, so the metadata is parsed before the connection
	 * is closed.
	 */
	public OssObject getObjectInfo() throws DownloadException {
		try {
			HttpResponse response = executeRequest();
			OssObject objectInfo = new OssObject(bucketName, objectKey);
			objectInfo.setMetadata(Signer.parseMetadata(response));
			return objectInfo;

		} catch (DownloadException e) {
			DebugLog.log("osse", e.toString());
		} catch (Exception e) {
			DebugLog.log("osse", e.toString());
		}finally {
			shutdownConnection();
		}
		return null;
	}
}
