package com.ixsalia.message;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Sends a message: stores it in the message bucket (MessageConfig) under the key
 * shopId-type-deviceSerial-sequence, the prefix that CloudMessageManager and RedisMessageTask list.
 */
public class MessageSender {
    private static MessageSender instance;
    private static final AtomicLong SEQUENCE = new AtomicLong(System.currentTimeMillis() * 1000);

    private final OSS storageClient;
    private String requestType;

    private MessageSender(Context context) {
        storageClient = new OSSClient(context.getApplicationContext(), MessageConfig.instance.endpoint,
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"));
    }

    public static synchronized MessageSender getInstance(Context context) {
        if (instance == null) {
            instance = new MessageSender(context);
        }
        return instance;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /** The bucket the messages go to. */
    public String getTarget() {
        return MessageConfig.instance.bucket;
    }

    public void send(String target, String deviceSerial, String shopId, String content, String version)
            throws ClientException, ServiceException {
        String key = shopId + "-" + requestType + "-" + deviceSerial + "-" + SEQUENCE.incrementAndGet();
        PutObjectRequest request = new PutObjectRequest(target, key, content.getBytes(StandardCharsets.UTF_8));
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("text/plain; charset=utf-8");
        metadata.addUserMetadata("version", version);
        request.setMetadata(metadata);
        storageClient.putObject(request);
    }
}
