package com.ixsalia.dcb.api.client.download;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ixsalia.dcb.api.util.AppSettings;
import com.ixsalia.dcb.api.util.StoragePaths;
import com.ixsalia.dbfile.DatabaseFileCopier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader extends Thread{
    private Context mContext;
    public static boolean running=false;
    String url;
    String savePath;
    ProgressListener listener;

    public FileDownloader(Context context, String url, String savePath, ProgressListener listener) {
        this.mContext = context;
        this.url = url;
        this.savePath = savePath;
        this.listener = listener;
    }

    // Result codes: -1 started, 0 failed, 1 installed, 2 already running
    public interface ProgressListener
    {
        void onResult(int result);
    }

    @Override
    public void run() {
        boolean alreadyRunning;
        synchronized (FileDownloader.class) {
            alreadyRunning = running;
            running = true;
        }
        if(alreadyRunning){
            notifyResult(2);
        }else{
            notifyResult(-1);
            InputStream is = null;
            FileOutputStream fos = null;
            running=true;
            try {
                URL url = new URL(this.url);
                URLConnection con = url.openConnection();
                con.connect();
                is = con.getInputStream();
                if (con.getContentLength() <= 0) {
                    throw new RuntimeException("could not get file size");
                }
                if (is == null) {
                    throw new RuntimeException("could not retrieve file");
                }
                fos = new FileOutputStream(this.savePath);
                final byte[] buf = new byte[1024];
                int len;
                System.currentTimeMillis();

                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                System.currentTimeMillis();
                notifyResult(installDb()?1:0);
            } catch (Exception e) {
                notifyResult(0);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception e) {e.printStackTrace();}
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {e.printStackTrace();}
                }
            }
        }
    }

    private boolean installDb(){
        String dstDecrypt=this.mContext.getFilesDir().getAbsolutePath()+"/ixsalia_download.lq";
        boolean success=false;
        TelephonyManager tm = (TelephonyManager)this.mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String imei=tm.getDeviceId();
        AppSettings appSettings=new AppSettings(this.mContext);
        String phone=appSettings.getPhone();
        appSettings.close();
        String customKey=imei+"android"+phone;
        if(FileVerifier.verify(savePath, dstDecrypt, customKey)==1){
            new File(savePath).delete();
            DatabaseFileCopier dao =new DatabaseFileCopier(this.mContext, dstDecrypt, StoragePaths.resolve(this.mContext,"ixsalia.db"),"db",DatabaseFileCopier.MODE_DECOMPRESS);
            success = dao.succeeded;
        }
        return success;
    }

    private void notifyResult(int resultCode) {
        if (resultCode == 0 || resultCode == 1) {
            synchronized (FileDownloader.class) {
                running=false;
            }
        }
        if (listener != null)
			listener.onResult(resultCode);
	}
}
