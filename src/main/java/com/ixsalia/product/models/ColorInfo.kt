package com.ixsalia.product.models

import java.io.Serializable

/**
 * A clothes colour: the colour value (ARGB, 0 = no colour), its name, the selection flag of the
 * pickers and the server id.
 */
data class ColorInfo constructor(
        var color: Int = 0,
        var name: String = "",
        var selected: Boolean = false,
        val clickable: Boolean = true,
        var id: Long = 0L
) : Serializable
