/*
 * Sends diagnostic events through a ReportClient, off the calling thread. Every public entry point
 * builds a fresh client on the RxJava io scheduler. It fills an event map with the shop and user
 * ids from SettingsStore plus the caller's type and data, then sends the map under an event name.
 * Nothing is scheduled unless error reporting is enabled in the scan result store, except for
 * forced events. Failures while building or sending are printed and swallowed, so callers never
 * see them.
 */
package com.ixsalia.util.log;

import com.ixsalia.basic.AppConfig;
import com.ixsalia.basic.RootApplication;
import com.ixsalia.util.SettingsStore;

import java.util.Map;

public class ErrorReporter {

    private static final String TAG = "h";

    private static ErrorReporter instance;

    private ErrorReporter() {
    }

    /**
     * 运行过程中发生问题时调用
     */
    public static void report(ErrorInfo errInfo, ResultType resultType, EventType eventType) {
        // Routes through sendEvent with the rendered ErrorInfo as the type, the result value as
        // data and the event value as name; e.g. EXCEPTION with LOGIN sends data "exception" under
        // name "login".
        logEventWithData(errInfo.toString(), resultType.getValue(), eventType.getValue());
    }

    /**
     * 用于日志统计时需要查看发送请求的链接地址
     */
    public static void reportToUrl(ErrorInfo errInfo, ResultType resultType, EventType eventType, String urlString) {
       // The enabled check runs on the caller's thread at call time, so a disabled setting drops
       // the event without scheduling work; unlike sendEvent there is no forced override.
       if(RootApplication.getScanResultStore().isErrorReportEnabled()){
           io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
               try {
                   ReportClient reportClient = new ReportClient.Builder().withDefaults().setClientType(AppConfig.isRetail() ?
                           ReportClient.ClientType.ANDROID_RETAIL_CLIENT : ReportClient.ClientType.ANDROID_CLIENT).setPlatform("android").build();
                   final Map<String, String> logEventInfo = reportClient.buildEventInfo(3, 0, new SettingsStore(RootApplication.getInstance()).getShopId(), new SettingsStore(RootApplication.getInstance()).getUserId(), errInfo.toString(), resultType.getValue());
                   // Apart from this url entry, the payload matches what report sends for the same
                   // arguments.
                   logEventInfo.put("url", urlString);
                   reportClient.sendEvent(eventType.getValue(), logEventInfo);
               } catch (Exception e) {
                   // The event is lost and the caller is not told, since it has already returned.
                   e.printStackTrace();
               }
           });
       }
    }

    public static void logEvent(String eType, String eName) {
        // Sends an empty data string and still obeys the enabled setting.
        sendEvent(eType, "", eName,false);
    }

    public static void logEventForced(String eType, String eName,boolean forced) {
        sendEvent(eType, "", eName, forced);
    }

    public static void logEventWithData(String eType, String eData, String eName) {
        sendEvent(eType, eData, eName,false);
    }

    public static void sendEvent(String eType, String eData, String eName, boolean forced) {
      // When forced is true the enabled setting is not read at all.
      if(forced||RootApplication.getScanResultStore().isErrorReportEnabled()){
          io.reactivex.schedulers.Schedulers.io().scheduleDirect(() -> {
              try {
                  ReportClient reportClient = new ReportClient.Builder().withDefaults().setClientType(AppConfig.isRetail() ?
                          ReportClient.ClientType.ANDROID_RETAIL_CLIENT : ReportClient.ClientType.ANDROID_CLIENT).setPlatform("android").build();
                  // Shop and user ids are read on the worker thread when the task runs, not when
                  // the event was requested.
                  final Map<String, String> logEventInfo = reportClient.buildEventInfo(3, 0, new SettingsStore(RootApplication.getInstance()).getShopId(), new SettingsStore(RootApplication.getInstance()).getUserId(), eType, eData);
                  reportClient.sendEvent(eName, logEventInfo);
              } catch (Exception e) {
                  e.printStackTrace();
              }
          });
      }
    }

    /**
     * 用于分析错误信息属于什么类型
     */
    public enum ResultType {
        FAILED("failed"),
        EXCEPTION("exception"),
        UNKNOWN("unknown");

        private String type;

        ResultType(String type) {
            this.type = type;
        }

        public String getValue() {
            return type;
        }
    }

    /**
     * 对应可能触发bug的类型
     */
    public enum EventType {
        /**
         * The string value, not the constant name, is what gets sent; e.g. MEMBER sends
         * "onlineMember".
         */
        SINGLETON("singleton"), TAKE_OUT("take_out"),CRASH("crash"),MANUALSYNC("manualSync") ,REALTIMESYNC("realtimeSync"),
        LOGOUT("logout"),LOGIN("login"),DOWNLOADTRANSACTION("downloadTransaction"),MEMBER("onlineMember"),
        TABLEORDER("tableorder"),NETWORK("network"),BLOCK("block"),PROMOTION("promotion");

        private String type;

        EventType(String type) {
            this.type = type;
        }

        public String getValue() {
            return type;
        }
    }

}
