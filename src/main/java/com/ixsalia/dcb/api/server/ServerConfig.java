package com.ixsalia.dcb.api.server;

import com.ixsalia.dcb.api.util.StorageUtil;

import java.io.File;

public class ServerConfig {
    static private boolean flagUnused=false;
	private static boolean enabled = true;
    private static boolean secondFlag = true;
	public static String getDownloadDir() {
	        if (downloadDir == null) {
	            downloadDir = StorageUtil.getRootPath() + File.separator + "ixsalia" + File.separator + "download" + File.separator;
                File file = new File(downloadDir);
                if(!file.exists()){
                    file.mkdirs();
                }
	        }
	        return downloadDir;
	}
	private static String downloadDir;
	
	private static long timeoutMillis = 1000 * 17;
	private static String serverGetClassName = "com.ixsalia.ordertool.ServerGet";
	
	
	public boolean isEnabled() {
		return enabled;
	}
}
