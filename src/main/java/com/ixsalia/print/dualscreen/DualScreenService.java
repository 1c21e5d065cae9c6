/*
 * Keeps a DualScreenPresentation on the display of the currently selected live-video media route.
 * A startService call reaches onStartCommand, which calls showPresentation; a bound client
 * receives a LocalBinder. A presentation is built only when a valid display is found, and it is
 * dismissed when the service is destroyed.
 */
package com.ixsalia.print.dualscreen;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRouter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Display;
import android.view.WindowManager;

import com.ixsalia.util.SystemServiceUtil;

public class DualScreenService extends Service {
	
	/**
	 * Stays null until a valid presentation display is found; afterwards it holds the latest
	 * presentation shown.
	 */
	com.ixsalia.print.dualscreen.DualScreenPresentation presentation = null;

    private final IBinder binder = new com.ixsalia.print.dualscreen.DualScreenService.LocalBinder();

    // 接收启动服务的Intent,(使用到startService()方法时触发)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 在客户端通过startService()方法启动服务，会触发此方法
        showPresentation();
        // The start mode returned is the base Service default.
        return super.onStartCommand(intent, flags, startId);
    }


    // 获取Binder对象，返回给客户端(使用到bindService()方法时触发)
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void showPresentation(){
        // Repeated start commands do not stack a second presentation while one is still visible.
        if(presentation!=null && presentation.isShowing()) {
            return;
        }
        Display display = findPresentationDisplay(this);
        // isValid excludes a display that was removed after the route reported it.
        if(display !=null && display.isValid()) {
            presentation = new com.ixsalia.print.dualscreen.DualScreenPresentation(this, display);
            // The system-alert window type lets the presentation show from a Service, which has no
            // activity window token; this window type needs the SYSTEM_ALERT_WINDOW permission.
            presentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            presentation.show();
        }
    }

    /**
     * 获取用于扩展显示的display
     * @return the presentation display of the selected route, or null if not found
     */
    @TargetApi(17)
    private static Display findPresentationDisplay(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            // Get the Media Router system service
            android.media.MediaRouter mediaRouter = (android.media.MediaRouter) SystemServiceUtil.getSystemService(context, Context.MEDIA_ROUTER_SERVICE);
            // Only the route selected for live video is checked; a route with no presentation
            // display gives null, just like an API level below 17.
            android.media.MediaRouter.RouteInfo routeInfo = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
            if (routeInfo != null) {
                Display presentationDisplay = routeInfo.getPresentationDisplay();
                if (presentationDisplay != null) return presentationDisplay;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // The window is dismissed before the base teardown, so it does not outlive the service
        // that created it.
        if(presentation != null){
            presentation.dismiss();
        }
        super.onDestroy();
    }

    public class LocalBinder extends Binder {
    }

}
