package com.ixsalia.kyanite.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.ixsalia.models.PictureImage;
import com.ixsalia.product.models.ColorInfo;
import com.jakewharton.rxrelay2.BehaviorRelay;

import java.util.ArrayList;
import java.util.List;

/**
 * A clothes product on its edit screen: the product's own fields, its colours, its colour x size
 * rows and its pictures. colorNameRelay carries the shown colour names ("Red/Blue").
 */
public class ClothProductEntity extends BaseObservable {
    private long productId;
    private String name = "";
    private String barcode = "";
    private double price;
    private double stockPrice;
    private double memberPrice;
    private long typeID = 500000L;
    private String typeName = "";
    private final BehaviorRelay<String> colorNameRelay = BehaviorRelay.createDefault("");
    private List<ClothSizeItem> sizeItemList = new ArrayList<>();
    private ArrayList<ColorInfo> colorList = new ArrayList<>();
    private List<PictureImage> imageList = new ArrayList<>();

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Bindable
    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    @Bindable
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Bindable
    public double getStockPrice() {
        return stockPrice;
    }

    public void setStockPrice(double stockPrice) {
        this.stockPrice = stockPrice;
    }

    @Bindable
    public double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public long getTypeID() {
        return typeID;
    }

    public void setTypeID(long typeID) {
        this.typeID = typeID;
    }

    @Bindable
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public BehaviorRelay<String> getColorNameRelay() {
        return colorNameRelay;
    }

    public BehaviorRelay<String> colorNameConsumer() {
        return colorNameRelay;
    }

    public List<ClothSizeItem> getSizeItemList() {
        return sizeItemList;
    }

    public void setSizeItemList(List<ClothSizeItem> sizeItemList) {
        this.sizeItemList = sizeItemList;
    }

    public void setSizeItems(List<ClothSizeItem> sizeItems) {
        setSizeItemList(sizeItems);
    }

    public ArrayList<ColorInfo> getColorList() {
        return colorList;
    }

    public void setColorList(ArrayList<ColorInfo> colorList) {
        this.colorList = colorList;
    }

    public List<PictureImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<PictureImage> imageList) {
        this.imageList = imageList;
    }
}
