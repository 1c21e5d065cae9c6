/*
 * Pulls queued messages for this shop and device from an Alibaba Cloud OSS bucket and hands them
 * to registered listeners by message type. pullMessages lists objects whose keys start with the
 * shop/type/device prefix. It fetches each one synchronously through consumeMessage, and
 * dispatchMessage deletes the object asynchronously. Listeners for the type are notified only
 * after the delete succeeds, so a message whose delete fails is not delivered and its object
 * remains in the bucket. The four listener lists are filled through addListener and matched
 * against the type names in MessageConfig. MessageConfig.instance must be set before the singleton
 * is first created.
 */
package com.ixsalia.message;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.alibaba.sdk.android.oss.model.OSSObjectSummary;
import com.alibaba.sdk.android.oss.ServiceException;

import okio.Okio;

import java.io.IOException;
import java.util.ArrayList;

public class CloudMessageManager {

    private static CloudMessageManager instance = null;

    private com.alibaba.sdk.android.oss.OSS storageClient;

    private ArrayList<MessageHelper.Listener> typeOneListeners = new ArrayList<>();
    private ArrayList<MessageHelper.Listener> typeTwoListeners = new ArrayList<>();
    private ArrayList<MessageHelper.Listener> typeThreeListeners = new ArrayList<>();
    private ArrayList<MessageHelper.Listener> typeFourListeners = new ArrayList<>();

    private CloudMessageManager(Context context) {
        com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider credentialProvider =
                new com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        storageClient = new com.alibaba.sdk.android.oss.OSSClient(context.getApplicationContext(), MessageConfig.instance.endpoint, credentialProvider);
    }

    /**
     * The context is used only on the first call, to build the OSS client; later calls ignore it
     * and return the same instance.
     */
    public static synchronized CloudMessageManager getInstance(Context context) {

        if (instance == null) {

            instance = new CloudMessageManager(context);
            return instance;
        } else {

            return instance;
        }
    }

    /***
     * 方法： 从云端拉取消息。
     * @param requestType 消息类型
     */
    public void pullMessages(final String requestType) {


        // Example: shop "S1" and type "T" give a prefix like "S1-T-<deviceId>,<serial>-", so only
        // this device's objects of that type are listed.
        String prefix = MessageHelper.getPrefix(requestType);
        final long startTimeOfReceiving = System.currentTimeMillis();
        //获取OSS文件列表.

        ListObjectsRequest listObjects = new ListObjectsRequest(MessageConfig.instance.bucket, prefix, null, null, 10);

        // The listing asks for a page of at most ten keys and follows no continuation marker, so
        // one call handles at most ten messages. waitUntilFinished blocks the calling thread until
        // the success or failure callback has run.
        storageClient.asyncListObjects(listObjects, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<ListObjectsRequest, ListObjectsResult>() {
            @Override
            public void onSuccess(ListObjectsRequest request, ListObjectsResult result) {
                Log.d("AyncListObjects", "Success!");
                // Each key is fetched one after another inside the callback, because
                // consumeMessage uses the blocking getObject.
                for (int i = 0; i < result.getObjectSummaries().size(); i++) {
                    final String objectKey = ((OSSObjectSummary) result.getObjectSummaries().get(i)).getKey();
                    Log.d("AyncListObjects", "object: " + objectKey + " " +
                            ((OSSObjectSummary) result.getObjectSummaries().get(i)).getETag() + " " +
                            ((OSSObjectSummary) result.getObjectSummaries().get(i)).getSize());
                    Log.d("消息获取", requestType + "正在收取第 " + i + " 条消息;");
                    //逐个读取文件内容
                    consumeMessage(requestType, objectKey);
                }
                final long finishTimeOfReceiving = System.currentTimeMillis();
                Log.d("消息处理条数", requestType + "一共处理了" + result.getObjectSummaries().size() + " 条消息;");
                Log.d("消息消耗时间", requestType + "共耗时 " + (finishTimeOfReceiving - startTimeOfReceiving) + "  ms;");
            }

            // On failure, nothing is fetched or dispatched and the error details are only logged.
            @Override
            public void onFailure(ListObjectsRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
                // 请求异常。
                if (clientException != null) {
                    // 本地异常如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.d("ErrorCode", serviceException.getErrorCode());
                    Log.d("RequestId", serviceException.getRequestId());
                    Log.d("HostId", serviceException.getHostId());
                    Log.d("RawMessage", serviceException.getRawMessage());
                }
            }
        }).waitUntilFinished();
    }

    /***
     * 消息 拉取。
     * @param requestType 传进来收的是哪个类型的消息
     * @param objectKey objectKey 是指消息在OSS系统中的唯一标识。
     *                  在{messageID}传进来的是拼装后的objectKey
     * @return 是否拉取成功
     */
    protected boolean consumeMessage(final String requestType, final String objectKey) {
        //获取OSS文件内容。
        GetObjectRequest getObjectRequest = new GetObjectRequest(MessageConfig.instance.bucket, objectKey);

        // Any IO, client or service error makes the method return false without deleting or
        // dispatching the message.
        try {
            com.alibaba.sdk.android.oss.model.GetObjectResult getObjectResult = storageClient.getObject(getObjectRequest);
            Log.d("Content-Length", "" + getObjectResult.getContentLength());

            //获取OSS的Object的内容。
            okio.BufferedSource s = Okio.buffer(Okio.source(getObjectResult.getObjectContent()));
            String requestContent;
            // The finally block closes the object stream even when the UTF-8 read fails.
            try {
                requestContent = s.readUtf8();
            } finally {
                s.close();
            }
            System.out.println("message content is:" + requestContent);

            Log.d("ContentType", getObjectResult.getMetadata().getContentType());
            dispatchMessage(requestType, objectKey, requestContent);
            // True means the content was read and the delete was started, not that listeners have
            // run.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (com.alibaba.sdk.android.oss.ClientException clientException) {
            clientException.printStackTrace();
        } catch (ServiceException serviceException) {
            serviceException.printStackTrace();
        }
        return false;
    }

    /***
     * 消息拉取无误后删除。
     * 拉取后的分发。
     */
    protected void dispatchMessage(final String requestType, String objectKey, final String requestContent) {

        com.alibaba.sdk.android.oss.model.DeleteObjectRequest deleteObjectRequest = new com.alibaba.sdk.android.oss.model.DeleteObjectRequest(MessageConfig.instance.bucket, objectKey);
        // Dispatch waits for the delete callback, so a message reaches listeners only after it has
        // been removed from the bucket, and is delivered at most once by this path.
        storageClient.asyncDeleteObject(deleteObjectRequest,
                new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.DeleteObjectRequest, com.alibaba.sdk.android.oss.model.DeleteObjectResult>() {
                    @Override
                    public void onSuccess(com.alibaba.sdk.android.oss.model.DeleteObjectRequest request, com.alibaba.sdk.android.oss.model.DeleteObjectResult result) {
                        Log.d("删除成功", "delete object Success. object key is: " + request.getObjectKey());
                        dispatchByType(requestType, requestContent);
                    }

                    @Override
                    public void onFailure(com.alibaba.sdk.android.oss.model.DeleteObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, ServiceException serviceException) {
                        // The message content is dropped here and no listener is called.
                        Log.d("删除失败", "delete object failed. Need to save the messageID,and try again.");
                    }
                }
        );
    }

    /**
     * A type that matches none of the four configured names is silently ignored.
     */
    private void dispatchByType(String requestType, String requestContent) {
        if (requestType.equals(MessageConfig.instance.typeOne)) {
            notifyListeners(requestType, requestContent, typeOneListeners);
        } else if (requestType.equals(MessageConfig.instance.typeTwo)) {
            notifyListeners(requestType, requestContent, typeTwoListeners);
        } else if (requestType.equals(MessageConfig.instance.typeThree)) {
            notifyListeners(requestType, requestContent, typeThreeListeners);
        } else if (requestType.equals(MessageConfig.instance.typeFour)) {
            notifyListeners(requestType, requestContent, typeFourListeners);
        }
    }

    private void notifyListeners(String requestType, String requestContent, ArrayList<MessageHelper.Listener> listeners) {

        for (MessageHelper.Listener l : listeners) {
            // addListener does not reject null, so null entries are skipped here.
            if (l != null) {
                l.onMessageReceived(requestType, requestContent);
            }
        }
    }

    /** The listener gets the messages of the type (one of MessageConfig's four types) that pullMessages dispatches. */
    public void addListener(String requestType, MessageHelper.Listener listener) {
        if (requestType.equals(MessageConfig.instance.typeOne)) {
            typeOneListeners.add(listener);
        } else if (requestType.equals(MessageConfig.instance.typeTwo)) {
            typeTwoListeners.add(listener);
        } else if (requestType.equals(MessageConfig.instance.typeThree)) {
            typeThreeListeners.add(listener);
        } else if (requestType.equals(MessageConfig.instance.typeFour)) {
            typeFourListeners.add(listener);
        }
    }
}
