package com.ixsalia.pos.config;

import com.ixsalia.pos.serverconfig.ServerUrlConfig;

/**
 * Where uploaded pictures are read: the objects of the OSS bucket they go to, addressed by path
 * (<endpoint>/<bucket>/<key>, as the OSS requests send them).
 */
public class UrlConfig {
    public static final String OSS_IMAGE_BASE_URL = ServerUrlConfig.ossEndpointUrl + "/" + ServerUrlConfig.ossBucket + "/";
}
