package com.ixsalia.vip.view;

/**
 * The member service's request: who asks (shop, user, encoded session token), which members
 * (deletion flag, member flag, one id or "0" for all, one card number or null for any, keyword),
 * and which page in which order with which range filter. Sent as JSON with these field names.
 */
public class VipItemRequest {
    public String nShopID;
    public String nUserID;
    public String sToken;
    public String nDeletionFlag;
    public String sIsMember;
    public String pageSize;
    public String page;
    public String orderBy;
    public String filter;
    public String nBPartnerID;
    public String sNumber;
    public String keyword;
    public String bpartner_type;

    public VipItemRequest(String nShopID, String nUserID, String sToken, String nDeletionFlag, String sIsMember,
                          String pageSize, String page, String orderBy, String filter, String nBPartnerID,
                          String sNumber, String keyword) {
        this.nShopID = nShopID;
        this.nUserID = nUserID;
        this.sToken = sToken;
        this.nDeletionFlag = nDeletionFlag;
        this.sIsMember = sIsMember;
        this.pageSize = pageSize;
        this.page = page;
        this.orderBy = orderBy;
        this.filter = filter;
        this.nBPartnerID = nBPartnerID;
        this.sNumber = sNumber;
        this.keyword = keyword;
    }
}
