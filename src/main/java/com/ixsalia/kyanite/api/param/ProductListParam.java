package com.ixsalia.kyanite.api.param;

/**
 * What the product list asks for: keyword (typed or scanned), type (-1 = all), sort (an
 * "<column> asc|desc" of ui_201410_product_sort_value), and the page the presenter is at.
 */
public class ProductListParam {
    private boolean refresh;
    private long typeID;
    private String keyWord;
    private String sort;
    private boolean search;
    private boolean loadMore;
    private boolean scan;
    private int sortPosition;
    private int page;

    public ProductListParam(boolean refresh, long typeID, String keyWord, String sort, boolean search, boolean loadMore) {
        this.refresh = refresh;
        this.typeID = typeID;
        this.keyWord = keyWord;
        this.sort = sort;
        this.search = search;
        this.loadMore = loadMore;
    }

    public boolean isSearchMode() {
        return search;
    }

    public void setSearchMode(boolean search) {
        this.search = search;
    }

    public boolean isSearch() {
        return search;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyword(String keyWord) {
        this.keyWord = keyWord;
    }

    public boolean isScanSearch() {
        return scan;
    }

    public void setScanSearch(boolean scan) {
        this.scan = scan;
    }

    public boolean isScan() {
        return scan;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        this.refresh = !loadMore;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public String getSort() {
        return sort;
    }

    public void setSortSql(String sort) {
        this.sort = sort;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public long getTypeID() {
        return typeID;
    }

    public void setTypeID(long typeID) {
        this.typeID = typeID;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
