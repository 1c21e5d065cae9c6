/*
 * Turns a product JSON record into a clothing product entity for editing, through Moshi's
 * @FromJson hook. The base fields are copied first. The child records then become one flat list of
 * size items: each change of color starts a header item (type 1), and it is followed by one item
 * (type 2) for each child variant. The color names are joined with "/", and the distinct colors
 * are gathered into a color list.
 */
package com.ixsalia.kyanite.utils.json;

import android.text.TextUtils;

import com.ixsalia.kyanite.R;
import com.ixsalia.kyanite.base.App;
import com.ixsalia.kyanite.entity.ClothProductEntity;
import com.ixsalia.kyanite.entity.ClothSizeItem;
import com.ixsalia.product.models.ClothesSizeInfo;
import com.ixsalia.product.models.ColorInfo;
import com.ixsalia.product.models.SizeInfo;
import com.ixsalia.util.CommonlyMethod;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.util.ArrayList;
import java.util.List;

public class ClothEditProductJsonAdapter {

  /**
   * Moshi calls this once ProductJson has been parsed. fillBaseInfo and buildVariants each write
   * their own fields into the same new entity.
   */
  @FromJson ClothProductEntity fromJson(ProductJson jsonItem) {
    ClothProductEntity productEntity = new ClothProductEntity();
    fillBaseInfo(jsonItem,productEntity);
    buildVariants(jsonItem,productEntity);
    return productEntity;
  }

  /**
   * Children are grouped by runs of equal color ID, so a color that comes back after another color
   * starts a second header. For example, colors 1, 1, 2 named A, A, B give: header A, item A, item
   * A, header B, item B, and the color string "A/B".
   */
  private void buildVariants(ProductJson jsonItem,ClothProductEntity mProductEntity) {
    List<ClothSizeItem> mSizeList = new ArrayList<>();
    List<ProductJson.ProductJsonItem> productVariantList = jsonItem.getChildren();
    StringBuilder colorstring = new StringBuilder();
    List<ColorInfo> colorInfoList = new ArrayList<>();
    if (productVariantList != null && !productVariantList.isEmpty()) {
      // This starts at 0, so a first child whose color ID is also 0 starts no header here; the
      // empty-list branch below handles it.
      long colorId = 0L;
      int count =0;
      ColorInfo colorinfo = null;
      ClothesSizeInfo clothesSizeInfo = null;
      ClothSizeItem clothSizeItem = null;
      SizeInfo sizeInfo = null;
      for (ProductJson.ProductJsonItem productVariant : productVariantList) {
        count ++;
        String colorName = productVariant.getColorName();
        if (TextUtils.isEmpty(colorName)) {
          // A blank color name is shown as the localized "none" text, both in the items and in the
          // joined color string.
          colorName = App.instance.getResources().getString(R.string.none);
        }
        long colorID = productVariant.getColorID();
        if (colorId != colorID) {
          // A separator goes before every color change except on the first child.
          if (count > 1){
            colorstring.append("/");
          }
          colorstring.append(colorName);
          colorinfo = new ColorInfo(CommonlyMethod.parseInt(productVariant.getColorValue()), colorName, false, true,colorID);
          //首次添加一个color item
          clothesSizeInfo = new ClothesSizeInfo(colorinfo, new SizeInfo(), 0, true, 0L);
          clothSizeItem = new ClothSizeItem(clothesSizeInfo, 1, new ArrayList<>());
          clothSizeItem.setFromUpdate(true);
          mSizeList.add(clothSizeItem);
          colorInfoList.add(colorinfo);
          colorId = colorID;
        }
        String sizeValue = productVariant.getSizeValue();
        if (TextUtils.isEmpty(sizeValue)) {
          sizeValue = App.instance.getResources().getString(R.string.none);
        }
        // Each child adds its size to the size list of the last item added, so the sizes of one
        // color collect in a single list. The new type 2 item carries that list, together with the
        // child's stock and its parsed child product ID.
        if (!mSizeList.isEmpty()) {
          ClothSizeItem lastSizeItem = mSizeList.get(mSizeList.size() - 1);
          ArrayList<SizeInfo> sizeInfoList = lastSizeItem.getSizeInfoList();
          sizeInfo = new SizeInfo(sizeValue, productVariant.getSizeID(), false, true, productVariant.getSizeParentID());
          int stockQuantity = 0;
          // A missing stock quantity counts as 0.
          if (productVariant.getStockQuantity() != null) {
            stockQuantity = productVariant.getStockQuantity().intValue();
          }
          ClothesSizeInfo variantSizeInfo = new ClothesSizeInfo(colorinfo,sizeInfo,stockQuantity, true, 0L);
          variantSizeInfo.setId(CommonlyMethod.parseLong(productVariant.getChildrenProductID()));
          sizeInfoList.add(sizeInfo);
          clothSizeItem = new ClothSizeItem(variantSizeInfo, 2, sizeInfoList);
          clothSizeItem.setFromUpdate(true);
          mSizeList.add(clothSizeItem);
        } else {
          // This branch runs only when the first child has color ID 0. It builds the header and
          // the first variant item directly, and seeds the size list with this child's size.
          int stockQuantity = 0;
          if (productVariant.getStockQuantity() != null) {
            stockQuantity = productVariant.getStockQuantity().intValue();
          }
          ArrayList<SizeInfo> sizeInfoList = new ArrayList<>();
          sizeInfo = new SizeInfo(sizeValue, productVariant.getSizeID(), false, true,productVariant.getSizeParentID());
          sizeInfoList.add(sizeInfo);
          colorinfo = new ColorInfo(CommonlyMethod.parseInt(productVariant.getColorValue()),colorName, false,true, colorID);
          colorstring.append(colorName);
          colorInfoList.add(colorinfo);
          //首次添加一个color item
          clothesSizeInfo = new ClothesSizeInfo(colorinfo, new SizeInfo(), 0, true, 0L);
          clothSizeItem = new ClothSizeItem(clothesSizeInfo, 1, sizeInfoList);
          clothSizeItem.setFromUpdate(true);
          mSizeList.add(clothSizeItem);
          ClothesSizeInfo variantSizeInfo = new ClothesSizeInfo(colorinfo, sizeInfo, stockQuantity, true, 0L);
          variantSizeInfo.setId(CommonlyMethod.parseLong(productVariant.getChildrenProductID()));
          clothSizeItem = new ClothSizeItem(variantSizeInfo, 2, sizeInfoList);
          clothSizeItem.setFromUpdate(true);
          mSizeList.add(clothSizeItem);
        }
      }
    }
    // When the children are null or empty, the entity gets an empty color string, an empty size
    // list and an empty color list.
    mProductEntity.colorNameConsumer().accept(colorstring.toString());
    mProductEntity.setSizeItems(mSizeList);
    mProductEntity.setColorList((ArrayList<ColorInfo>) colorInfoList);
  }

  /**
   * Copies ID, name, barcode and type ID as they are. Prices and the type name have the special
   * cases below.
   */
  private void fillBaseInfo(ProductJson jsonItem,ClothProductEntity mProductEntity) {
    mProductEntity.setProductId(jsonItem.getId());
    mProductEntity.setName(jsonItem.getName());
    mProductEntity.setBarcode(jsonItem.getBarCode());
    // A null price leaves the entity's current value in place instead of overwriting it.
    if (jsonItem.getSalePrice() != null) {
      mProductEntity.setPrice(jsonItem.getSalePrice());
    }
    if (jsonItem.getStockPrice() != null) {
      // The stock price is converted to a number and rounded to two decimal places.
      mProductEntity.setStockPrice(CommonlyMethod.round(CommonlyMethod.toNumber(jsonItem.getStockPrice()), 2));
    }
    if (jsonItem.getMemberPrice() != null) {
      mProductEntity.setMemberPrice(jsonItem.getMemberPrice());
    }
    mProductEntity.setTypeID(jsonItem.getTypeID());
    String typeName = jsonItem.getTypeName();
    // Type ID 500000 replaces the received type name with the localized no-type text.
    if (500000L == jsonItem.getTypeID()) {
      typeName = App.instance.getResources().getString(R.string.pos_no_type);
    }
    mProductEntity.setTypeName(typeName);
  }

  @ToJson void toJson(JsonWriter writer, ClothProductEntity value) {
  }

}
