/*
 * Supplies the fixed channel identifier sent with each upgrade check.
 */
package com.ixsalia.kyanite.version;

class ChannelIds {
    /**
     * 默认渠道标识
     */
    public static String getChannelId() {
        return "1012";
    }
}
