/*
 * Request body carrying two strings, ranks and content, in JSON fields of those names, plus the
 * base request id.
 */
package com.ixsalia.version.api.ranking;

import com.ixsalia.version.api.UpgradeRequestBase;
import com.squareup.moshi.Json;

public class RankedContent extends UpgradeRequestBase {
    @Json(name = "content")
    public final String content;
    @Json(name = "ranks")
    public final String ranks;

    /**
     * Arguments come in the order ranks, then content, the reverse of the field declarations.
     */
    public RankedContent(String requestId, String ranks, String content) {
        super(requestId);
        this.content = content;
        this.ranks = ranks;
    }
}
