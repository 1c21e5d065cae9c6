/*
 * Holds an object's standard HTTP content headers as typed fields. The inherited header map keeps
 * only user metadata headers, those whose names start with "x-oss-meta-". PutObjectRequest reads
 * the getters and the map to sign and build an upload, and Signer.parseMetadata turns a response
 * into an instance of this class. When the same user key is added twice, the values are joined
 * rather than replaced.
 */
package com.aliyun.oss.model;

import java.util.Date;

public class ObjectMetadata extends Headers {
	private String cacheControl = null;

	private String contentDisposition = null;
	
	private String contentEncoding = null;
	
	private String contentLanguage = null;
	
	/**
	 * PutObjectRequest requires a non-empty content type here and passes it to Signer.sign.
	 */
	private String contentType = null;
	
	@SuppressWarnings("unused")
	private String contentMd5 = null;
	
	
	/**
	 * PutObjectRequest formats this date with CommonUtils.formatHttpDate and sends it as the
	 * Expires header.
	 */
	private Date expirationTime = null;
	
	@SuppressWarnings("unused")
	private Date lastModified = null;
	
	@SuppressWarnings("unused")
	private String eTag = null;
	
	@SuppressWarnings("unused")
	private String serverSideEncryption = null;
	
	@SuppressWarnings("unused")
	private Date date = null;
	
	public ObjectMetadata() {
	}
	
	// only user metadata headers are kept
	@Override
	public void addHeader(String key, String value) {
		// Keys without the "x-oss-meta-" prefix are dropped, so standard headers must go through
		// the setters; a null key throws NullPointerException. Adding "x-oss-meta-a" with "1" and
		// then "2" stores "1:2" through appendHeader.
		if (key.startsWith("x-oss-meta-")) {
			appendHeader(key, value);
		}
	}

	public String getCacheControl() {
		return cacheControl;
	}

	public void setCacheControl(String cacheControl) {
		this.cacheControl = cacheControl;
	}

	public String getContentDisposition() {
		return contentDisposition;
	}

	public void setContentDisposition(String contentDisposition) {
		this.contentDisposition = contentDisposition;
	}

	public String getContentEncoding() {
		return contentEncoding;
	}

	public void setContentEncoding(String contentEncoding) {
		this.contentEncoding = contentEncoding;
	}

	public String getContentLanguage() {
		return contentLanguage;
	}

	public void setContentLanguage(String contentLanguage) {
		this.contentLanguage = contentLanguage;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setContentMd5(String contentMd5) {
		this.contentMd5 = contentMd5;
	}

	public Date getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(Date expirationTime) {
		this.expirationTime = expirationTime;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setETag(String eTag) {
		this.eTag = eTag;
	}

	public void setServerSideEncryption(String serverSideEncryption) {
		this.serverSideEncryption = serverSideEncryption;
	}
}
