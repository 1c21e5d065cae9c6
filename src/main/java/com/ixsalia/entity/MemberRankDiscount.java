package com.ixsalia.entity;

import java.io.Serializable;

/** A member rank (level) the shop offers: its id and its name. */
public class MemberRankDiscount implements Serializable {
    public long id;
    public String rankName;

    public MemberRankDiscount(long id, String rankName) {
        this.id = id;
        this.rankName = rankName;
    }
}
