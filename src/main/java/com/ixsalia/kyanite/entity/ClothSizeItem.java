package com.ixsalia.kyanite.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixsalia.product.models.ClothesSizeInfo;
import com.ixsalia.product.models.SizeInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of a clothes product's colour x size list: type 1 is a colour's header row, type 2 one
 * size of that colour. sizeInfoList holds the sizes of the colour (shared by its rows); fromUpdate
 * marks rows that came from the server.
 */
public class ClothSizeItem implements MultiItemEntity, Serializable {
    private ClothesSizeInfo clothesSizeInfo;
    private final int itemType;
    private ArrayList<SizeInfo> sizeInfoList;
    private boolean fromUpdate;

    public ClothSizeItem(ClothesSizeInfo clothesSizeInfo, int itemType, ArrayList<SizeInfo> sizeInfoList) {
        this.clothesSizeInfo = clothesSizeInfo;
        this.itemType = itemType;
        this.sizeInfoList = sizeInfoList;
    }

    public ClothesSizeInfo getClothesSizeInfo() {
        return clothesSizeInfo;
    }

    public void setClothesSizeInfo(ClothesSizeInfo clothesSizeInfo) {
        this.clothesSizeInfo = clothesSizeInfo;
    }

    public ArrayList<SizeInfo> getSizeInfoList() {
        return sizeInfoList;
    }

    public void setSizeInfoList(ArrayList<SizeInfo> sizeInfoList) {
        this.sizeInfoList = sizeInfoList;
    }

    public boolean isFromUpdate() {
        return fromUpdate;
    }

    public void setFromUpdate(boolean fromUpdate) {
        this.fromUpdate = fromUpdate;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getItemTypes() {
        return itemType;
    }
}
