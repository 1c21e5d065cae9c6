/*
 * Uploads one local table to the online sync service on a background thread. SyncRequestThread
 * opens its own DbHelper from the given Context and reads the named table into an
 * OnlineSyncRequest builder with the sync type. It adds the user, company and shop ids from
 * RootApplication's scan-result store and sends the built request through the shared
 * OnlineSyncClient.INSTANCE. The helper is closed in a finally block.
 */
package com.ixsalia.models;

import android.content.Context;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.online.OnlineSyncClient;
import com.ixsalia.online.OnlineSyncRequest;
import com.ixsalia.util.ActivityTracker;

public class OnlineSyncModel extends DbHelper {

    protected OnlineSyncModel() {
        super(null);
    }

    /**
     * 新压入一个线程取同步数据库
     */
    public static class SyncRequestThread extends Thread {
        private Context mContext;
        private String tableName;
        private int syncType;

        public SyncRequestThread(Context mContext, String tableName, int syncType) {
            this.mContext = mContext;
            this.tableName = tableName;
            this.syncType = syncType;
        }

        @Override
        public void run() {
            // Thread.run only calls a Runnable target, and this thread is built without one, so
            // this call does nothing.
            super.run();
            OnlineSyncRequest.OnlineSyncRequestBuilder builder = new OnlineSyncRequest.OnlineSyncRequestBuilder();
            DbHelper db = null;
            try {
                db = new DbHelper(mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                builder.setData(db.getTableData(tableName), syncType);
                builder.setUserId(RootApplication.getScanResultStore().getUserId());
                builder.setCompanyId(RootApplication.getScanResultStore().getCompanyId());
                // The shop id comes back as a string. A value Long.parseLong cannot read throws
                // here, outside the inner catch, so it ends the thread.
                builder.setShopId(Long.parseLong(RootApplication.getScanResultStore().getShopId()));
                OnlineSyncClient oc = OnlineSyncClient.INSTANCE;
                try {
                    oc.send(builder.build());
                } catch (Exception e) {
                    ActivityTracker.println("请求实时同步失败" + e.getMessage());
                    e.printStackTrace();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
    }
}
