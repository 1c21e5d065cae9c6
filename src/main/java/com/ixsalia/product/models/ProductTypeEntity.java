/*
 * Holds a product category as a parcelable value. The constructors fix the names and the meal-set
 * flag, and they choose once which name lists show. The remaining flags, sort and discount can
 * change later through public fields or setters. The SerializableMarker methods let the same
 * entity act as a dialog or text item. writeToParcel and the Parcel constructor move every field
 * in one fixed order, and equals and hashCode cover every field, so a parcel round trip keeps each
 * field that equals compares.
 */
package com.ixsalia.product.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.ui.dialog.SerializableMarker;

@Keep
public class ProductTypeEntity implements Parcelable, SerializableMarker, Cloneable {
	public long ID;
	/**
	 * Display name for lists, decided once in the private constructor; changing the second-name
	 * setting later does not update existing instances.
	 */
	public final String nameOfListShow;
	public final String name;
	public final String name2;
	public boolean hasQty;
	public boolean isFirst;
	public int sort;
	public boolean isSupportDiscount;
	public final boolean isMealSetType;
    public boolean isSupportPromotion;
    private double typeDiscount;

	public ProductTypeEntity(long id ,String name, String name2, boolean hasQty) {
		// Plain categories are not meal sets and are shown on the cash screen by default.
		this(id, name, name2, hasQty, false, true);
	}

    public ProductTypeEntity(long id ,String name, String name2, boolean hasQty, boolean isShowOnCahs) {
        this(id, name, name2, hasQty, false, isShowOnCahs);
    }

	/**
	 * Meal-set categories pass the same string as name and name2, so nameOfListShow is always name
	 * here; hasQty is false and the type shows on the cash screen.
	 */
	public ProductTypeEntity(long id ,String name) {
		this(id, name, name, false, true, true);
	}

	private ProductTypeEntity(long id ,String name, String name2, boolean hasQty, boolean isMealSetType, boolean isShowOnCahs) {
		this.ID = id;
		this.name = name;
		this.name2 = name2;
		// name2 is chosen only when it is non-empty, differs from name and the scan result store
		// enables second names; e.g. name "Drinks" with name2 "Boissons" and the setting on lists
		// "Boissons", while name2 "Drinks" or "" falls back to name.
		if (name2!=null&&name2.length()>0&&!name2.equals(name)&& RootApplication.getScanResultStore().isShowSecondName()) {
			this.nameOfListShow = name2;
		} else {
			this.nameOfListShow = name;
		}
		this.hasQty = hasQty;
		// Discounts are allowed by default for every constructed type; isFirst, sort,
		// isSupportPromotion and typeDiscount keep their Java defaults of false, 0, false and 0.
		this.isSupportDiscount = true;
        this.isMealSetType = isMealSetType;
        this.isShowOnCash = isShowOnCahs;
	}

	@Override
	public CharSequence getTextOfDialogItem() {
		return name;
	}

	@Override
	public long getIdOfItem() {
		return ID;
	}

	@Override
	public CharSequence getTextOfTextView() {
		return name;
	}

    private boolean isShowOnCash;

    public boolean isShowOnCash() {
        return isShowOnCash;
    }

    public void setShowOnCash(boolean showOnCash) {
        isShowOnCash = showOnCash;
    }

    public double getTypeDiscount() {
        return typeDiscount;
    }

    public void setTypeDiscount(double typeDiscount) {
        this.typeDiscount = typeDiscount;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.ID);
		dest.writeString(this.nameOfListShow);
		dest.writeString(this.name);
		dest.writeString(this.name2);
		dest.writeByte(this.hasQty ? (byte) 1 : 0);
		dest.writeByte(this.isFirst ? (byte) 1 : 0);
		dest.writeInt(this.sort);
		dest.writeByte(this.isSupportDiscount ? (byte) 1 : 0);
		dest.writeByte(this.isMealSetType ? (byte) 1 : 0);
        dest.writeByte(this.isShowOnCash ? (byte) 1 : 0);
        dest.writeByte(this.isSupportPromotion ? (byte) 1 : 0);
        dest.writeDouble(typeDiscount);
	}

	/**
	 * nameOfListShow is read from the parcel instead of recomputed, so the receiver sees the
	 * sender's choice whatever its own second-name setting.
	 */
	protected ProductTypeEntity(Parcel in) {
		this.ID = in.readLong();
		this.nameOfListShow = in.readString();
		this.name = in.readString();
		this.name2 = in.readString();
		this.hasQty = in.readByte() != 0;
		this.isFirst = in.readByte() != 0;
		this.sort = in.readInt();
		this.isSupportDiscount = in.readByte() != 0;
		this.isMealSetType = in.readByte() != 0;
        this.isShowOnCash = in.readByte() != 0;
        this.isSupportPromotion = in.readByte() != 0;
        this.typeDiscount= in.readDouble();
	}

	public static final Creator<ProductTypeEntity> CREATOR = new Creator<ProductTypeEntity>() {
		@Override
		public ProductTypeEntity createFromParcel(Parcel source) {
			return new ProductTypeEntity(source);
		}

		@Override
		public ProductTypeEntity[] newArray(int size) {
			return new ProductTypeEntity[size];
		}
	};

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ProductTypeEntity that = (ProductTypeEntity) o;

		if (ID != that.ID)
			return false;
		if (hasQty != that.hasQty)
			return false;
		if (isFirst != that.isFirst)
			return false;
		if (sort != that.sort)
			return false;
		if (isSupportDiscount != that.isSupportDiscount)
			return false;
		if (isMealSetType != that.isMealSetType)
			return false;
        if (isShowOnCash != that.isShowOnCash)
            return false;
        if (isSupportPromotion != that.isSupportPromotion)
            return false;
        if(typeDiscount!=that.typeDiscount)
            return false;
		if (nameOfListShow != null ? !nameOfListShow.equals(that.nameOfListShow) : that.nameOfListShow != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		return name2 != null ? name2.equals(that.name2) : that.name2 == null;
	}

	@Override
	public int hashCode() {
		int result = (int) (ID ^ (ID >>> 32));
		result = 31 * result + (nameOfListShow != null ? nameOfListShow.hashCode() : 0);
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (name2 != null ? name2.hashCode() : 0);
		result = 31 * result + (hasQty ? 1 : 0);
		result = 31 * result + (isFirst ? 1 : 0);
		result = 31 * result + sort;
		result = 31 * result + (isSupportDiscount ? 1 : 0);
		result = 31 * result + (isMealSetType ? 1 : 0);
        result = 31 * result + (isShowOnCash ? 1 : 0);
        result = 31 * result + (isSupportPromotion ? 1 : 0);
        // Only the integer part of typeDiscount feeds the hash, so discounts 0.1 and 0.9 hash
        // alike while equals still tells them apart; objects that are equal still get equal
        // hashes.
        result = 31 * result + (int)typeDiscount;
		return result;
	}

}
