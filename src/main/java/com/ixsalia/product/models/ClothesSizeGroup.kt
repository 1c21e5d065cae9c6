package com.ixsalia.product.models

import java.io.Serializable

/** A size group (e.g. tops, trousers) with its sizes. */
data class ClothesSizeGroup(
        var groupID: Long = 0L,
        var groupName: String = "",
        var children: MutableList<SizeInfo> = mutableListOf()
) : Serializable
