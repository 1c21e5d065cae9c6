package com.ixsalia.product.models;

/**
 * A product read from an import row.
 */
public class ProductEntity {
    private final long id;
    private final String name;
    private final String name2;
    private String code;
    private String typeName;
    private double quantity;
    private double price;
    private double memberPrice;

    private ProductEntity(Builder b) {
        id = b.id;
        name = b.name;
        name2 = b.name2;
        code = b.code;
        typeName = b.typeName;
        quantity = b.quantity;
        price = b.price;
        memberPrice = b.memberPrice;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public String getCode() {
        return code;
    }

    public String getTypeName() {
        return typeName;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public static class Builder {
        private final long id;
        private final String name;
        private final String name2;
        private String code;
        private String typeName;
        private double quantity;
        private double price;
        private double memberPrice;

        public Builder(long id, String name, String name2) {
            this.id = id;
            this.name = name;
            this.name2 = name2;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setTypeName(String typeName) {
            this.typeName = typeName;
            return this;
        }

        public Builder setQuantity(double quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder setPrice(double price) {
            this.price = price;
            return this;
        }

        public Builder setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
            return this;
        }

        public ProductEntity build() {
            return new ProductEntity(this);
        }
    }
}
