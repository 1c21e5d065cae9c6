/*
 * Holds one product line of a stock inventory count: identity, barcode, current and previous sale
 * and stock prices, counted and previous quantities, a reason code and a unit. Instances are made
 * only through the nested Builder, whose fluent setters gather values that the private constructor
 * copies in one pass. Both quantities are also kept as text formatted to 3 decimals, so callers
 * can show them without reformatting.
 */
package com.ixsalia.kyanite.entity

import com.ixsalia.kyanite.utils.CommonlyMethod

/**
 * The private constructor means Builder.build() is the only way to create an instance, and it
 * reads every Builder field exactly once.
 */
class StockInventoryProductEntity private constructor(builder: Builder) {
    val id: Long
    val productID: Long

    val productName: String

    val productBarcode: String

    val salePrice: Double

    val oldSalePrice: Double

    // Keeps quantityString in sync, formatted to 3 decimals
    var quantity: Double = 0.toDouble()
        set(v) {
            field = v
            quantityString = CommonlyMethod.formatDouble(v, 3)
        }

    /**
     * Publicly writable, so text assigned here directly can differ from quantity until the next
     * write to quantity replaces it.
     */
    var quantityString: String = ""

    val stockPrice: Double

    val oldStockPrice: Double

    var oldStockQuantity: Double = 0.toDouble()

    /**
     * Formatted once in init from the builder's value; assigning oldStockQuantity afterwards
     * leaves this text unchanged.
     */
    var oldStockQuantityString = ""

    /**
     * Stays 0 when the builder was never given a reason.
     */
    var inventoryReasonID: Int = 0

    val unit: Long

    val unitName: String
    val verifiable: Boolean

    /**
     * Every builder value is a primitive or String, so changing the builder after build() does not
     * alter an entity already built.
     */
    init {
        id = builder.id
        productID = builder.productID
        productName = builder.productName
        productBarcode = builder.productBarcode
        salePrice = builder.salePrice
        oldSalePrice = builder.oldSalePrice
        quantity = builder.quantity
        quantityString = CommonlyMethod.formatDouble(builder.quantity, 3)
        stockPrice = builder.stockPrice
        oldStockPrice = builder.oldStockPrice
        oldStockQuantity = builder.oldStockQuantity
        oldStockQuantityString = CommonlyMethod.formatDouble(builder.oldStockQuantity, 3)
        inventoryReasonID = builder.inventoryReasonID
        unit = builder.unit
        unitName = builder.unitName
        verifiable = builder.verifiable
    }

    /**
     * Any field left unset keeps its default here (0, empty string or false), and that default
     * passes straight into the entity.
     */
    class Builder {
        var id: Long = 0
        var productID: Long = 0
        var productName: String = ""
        var productBarcode: String = ""
        var salePrice: Double = 0.toDouble()
        var oldSalePrice: Double = 0.toDouble()
        var quantity: Double = 0.toDouble()
        var stockPrice: Double = 0.toDouble()
        var oldStockPrice: Double = 0.toDouble()
        var oldStockQuantity: Double = 0.toDouble()
        var inventoryReasonID: Int = 0
        var unit: Long = 0
        var unitName: String = ""
        var verifiable = false
        /**
         * Each setter stores its argument and returns the same builder, so calls can be chained in
         * any order, and a repeated call keeps the last value.
         */
        fun id(id: Long): Builder {
            this.id = id
            return this
        }

        fun productID(productID: Long): Builder {
            this.productID = productID
            return this
        }

        fun productName(productName: String): Builder {
            this.productName = productName
            return this
        }

        fun productBarcode(productBarcode: String): Builder {
            this.productBarcode = productBarcode
            return this
        }

        fun salePrice(salePrice: Double): Builder {
            this.salePrice = salePrice
            return this
        }

        fun oldSalePrice(oldSalePrice: Double): Builder {
            this.oldSalePrice = oldSalePrice
            return this
        }

        fun quantity(quantity: Double): Builder {
            this.quantity = quantity
            return this
        }

        fun stockPrice(stockPrice: Double): Builder {
            this.stockPrice = stockPrice
            return this
        }

        fun oldStockPrice(oldStockPrice: Double): Builder {
            this.oldStockPrice = oldStockPrice
            return this
        }

        fun oldStockQuantity(oldStockQuantity: Double): Builder {
            this.oldStockQuantity = oldStockQuantity
            return this
        }

        fun inventoryReasonID(inventoryReasonID: Int): Builder {
            this.inventoryReasonID = inventoryReasonID
            return this
        }

        fun unit(unit: Long): Builder {
            this.unit = unit
            return this
        }

        fun unitName(unitName: String): Builder {
            this.unitName = unitName
            return this
        }

        fun verifiable(verifiable: Boolean): Builder {
            this.verifiable = verifiable
            return this
        }

        /**
         * Each call makes a new entity from the builder's current values, so one builder can
         * produce several snapshots.
         */
        fun build(): StockInventoryProductEntity {
            return StockInventoryProductEntity(this)
        }
    }
}
