/*
 * Sends one error report per call, built from an ErrorInfo, a result status, an event type and a
 * URL. The work is handed as a lambda to io.b.i.a_2.WG().p. Inside, it builds a report client,
 * fills in parameters from stored shop and user settings, sends the report under the event's name,
 * and logs the payload.
 */
package com.ixsalia.kyanite.utils.report;

import android.util.Log;

import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.utils.SettingsStore;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 说明：
 *        上报日志的工具类
 */
public class LogReporter {
    private static LogReporter instance;
    private static final String TAG = "c";

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private LogReporter(){}

    /**
     * The string value of each constant, not its enum name, is what goes into the report
     * parameters.
     */
    public enum ResultStatus {
        FAILED("failed"),
        EXCEPTION("exception"),
        UNKNOWN("unknown");
        private String type;
        private ResultStatus(String type) {
            this.type = type;
        }
        public String getValue() {
            return type;
        }
    }

    /**
     * getValue gives the event name passed to the client's send call. Some values differ from
     * their constant names, such as MEMBER giving onlineMember.
     */
    public enum EventType {
        SINGLETON("singleton"),
        TAKE_OUT("take_out"),
        CRASH("crash"),
        MANUALSYNC("manualSync"),
        REALTIMESYNC("realtimeSync"),
        LOGOUT("logout"),
        LOGIN("login"),
        DOWNLOADTRANSACTION("downloadTransaction"),
        MEMBER("onlineMember"),
        TABLEORDER("tableorder"),
        NETWORK("network"),
        BLOCK("block"),
        PROMOTION("promotion");


        private String type;
        private EventType(String type) {
            this.type = type;
        }
        public String getValue() {
            return type;
        }
    }

    /**
     *  上报异常日志接口
     *
     * @param errorInfo        日志信息实体类
     * @param resultStatus     结果状态
     * @param eventType        事件类型
     * @param url              地址
     */
    public static void report(final ErrorInfo errorInfo, final ResultStatus resultStatus, final EventType eventType, final String url) {

        // Everything happens inside this lambda, so report returns without waiting for the send.
        io.b.i.a_2.WG().p(() -> {
            try {
                // A new client is built for every report with a fixed channel and platform, so no
                // client state is carried between reports.
                ReportApiClient client = new ReportApiClient.ReportApiClientBuilder().init()
                        .setChannel(ReportApiClient.ReportChannel.ANDROID_RETAIL_ONLINE_MOBILE_CLIENT)
                        .setPlatform("android")
                        .build();

                // The shop id and user phone are read from settings each time, so the report uses
                // whatever values are stored when it is sent.
                Map<String, String> param = client.buildParams(3,
                        0,
                        new SettingsStore(App.context).getShopId(),
                        new SettingsStore(App.context).getUserPhone(),
                        errorInfo.toString(),
                        resultStatus.getValue());
                // Added after buildParams, so it replaces any url entry that buildParams may have
                // put in the map.
                param.put("url", url);
                client.send(eventType.getValue(), param);
                Log.i(TAG, "日志信息-->" + errorInfo.toString());
            } catch (Exception e) {
                // Failures while building or sending are only printed, so they never reach the
                // caller of report.
                e.printStackTrace();
            }
        });
    }

}
