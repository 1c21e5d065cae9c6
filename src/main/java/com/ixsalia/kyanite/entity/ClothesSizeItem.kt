package com.ixsalia.kyanite.entity

/** The name the size list adapter uses for [ClothSizeItem]. */
typealias ClothesSizeItem = ClothSizeItem
