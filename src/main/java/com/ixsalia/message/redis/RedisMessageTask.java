package com.ixsalia.message.redis;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.ixsalia.entity.TypeStatus;
import com.ixsalia.message.MessageConfig;
import com.ixsalia.message.MessageHelper;
import com.ixsalia.util.SettingsStore;

import org.json.JSONObject;

import okio.BufferedSource;
import okio.Okio;

/**
 * Fetches the next message waiting for this device (the oldest key of the first of MessageConfig's
 * types that has one), removes it from the store and hands it to the callback with the type's status
 * (the number of its messages still waiting). Nothing waiting: the callback is not called.
 */
public class RedisMessageTask extends AsyncTask<Void, Void, String[]> {
    private final Context context;
    private final Callback2 callback;

    public interface Callback2 {
        boolean onMessage(String requestType, String message);

        void onStatus(TypeStatus typeStatus);
    }

    public RedisMessageTask(Context context, Callback2 callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * Runs the fetch in the background, one task after another (callable from any thread): two tasks
     * at once would both read the oldest key before either deletes it.
     */
    public void execute() {
        executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    @Override
    protected String[] doInBackground(Void... voids) {
        MessageConfig config = MessageConfig.instance;
        if (config == null) {
            return null;
        }
        SettingsStore settings = new SettingsStore(context);
        String shopId = settings.getShopId();
        settings.close();
        OSS client = new OSSClient(context, config.endpoint,
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"));
        for (String type : new String[]{config.typeOne, config.typeTwo, config.typeThree, config.typeFour}) {
            if (type == null) {
                continue;
            }
            try {
                String prefix = shopId + "-" + type + "-" + MessageHelper.getDeviceSerial() + "-";
                ListObjectsResult waiting = client.listObjects(new ListObjectsRequest(config.bucket, prefix, null, null, 100));
                if (waiting.getObjectSummaries().isEmpty()) {
                    continue;
                }
                int still = waiting.getObjectSummaries().size() - 1;
                ListObjectsResult page = waiting;
                while (page.isTruncated()) {
                    page = client.listObjects(new ListObjectsRequest(config.bucket, prefix, page.getNextMarker(), null, 100));
                    still += page.getObjectSummaries().size();
                }
                String key = waiting.getObjectSummaries().get(0).getKey();
                BufferedSource source = Okio.buffer(Okio.source(
                        client.getObject(new GetObjectRequest(config.bucket, key)).getObjectContent()));
                String content;
                try {
                    content = source.readUtf8();
                } finally {
                    source.close();
                }
                client.deleteObject(new DeleteObjectRequest(config.bucket, key));
                return new String[]{type, content, String.valueOf(still)};
            } catch (Exception e) {
                Log.d("RedisMessageTask", type + ": " + e);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] message) {
        if (message == null) {
            return;
        }
        try {
            callback.onStatus(TypeStatus.parseTypeStatus(new JSONObject().put(message[0], Integer.parseInt(message[2]))));
        } catch (org.json.JSONException e) {
            Log.d("RedisMessageTask", String.valueOf(e));
        }
        callback.onMessage(message[0], message[1]);
    }
}
