package com.ixsalia.pos.config;

import com.ixsalia.kyanite.api.HttpClient2;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;

/**
 * Where uploaded pictures are read: the objects of the OSS bucket they go to, addressed by path
 * (<endpoint>/<bucket>/<key>, as the OSS requests send them), read by plain GETs as from a public CDN.
 */
public class UrlConfig {
    public static final String OSS_IMAGE_BASE_URL = ServerUrlConfig.ossEndpointUrl + "/" + ServerUrlConfig.ossBucket + "/";

    /** The address of an uploaded object, on the host of the base-URL setting when it is set (as every request). */
    public static String imageUrl(String key) {
        return HttpClient2.targetUrl(OSS_IMAGE_BASE_URL + key);
    }
}
