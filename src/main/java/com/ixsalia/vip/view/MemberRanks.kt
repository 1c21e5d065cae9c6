package com.ixsalia.vip.view

import com.ixsalia.entity.MemberRankDiscount
import com.ixsalia.pos.api.ApiUrls
import com.ixsalia.util.JsonParser

/** The shop's member ranks from the server, in its order; none when the request fails. */
object MemberRanks {
    fun load(answer: (List<MemberRankDiscount>) -> Unit) {
        MemberRequests.send(ApiUrls.memberRankListUrl, MemberRequests.who().toString()) { reply ->
            val ranks = if (MemberRequests.ok(reply)) JsonParser.parseList(reply["message"])
                    .map { MemberRankDiscount(it["id"]!!.toLong(), it["rankName"]) } else emptyList()
            answer(ranks)
        }
    }
}
