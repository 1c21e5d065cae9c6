/*
 * Pairs a bucket name and an object key with the metadata parsed from a response; the metadata
 * stays null until setMetadata is called.
 */
package com.aliyun.oss.model;

public class OssObject {	
	private String bucketName;
	private String objectKey;
	private ObjectMetadata metadata;
	
	public OssObject(String bucketName, String objectKey) {
		this.bucketName = bucketName;
		this.objectKey = objectKey;
	}

	public ObjectMetadata getMetadata() {
		return metadata;
	}

	public void setMetadata(ObjectMetadata metadata) {
		this.metadata = metadata;
	}
}
