package com.ixsalia.vip.view;

/** What the member list asks for: its order (SQL), its range filter (SQL condition) and its keyword (a LIKE pattern). */
public class VipFilterEntity {
    private String orderBy;
    private String filter;
    private String keyword;

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
