package com.ixsalia.kyanite.view.product.color

/** What a message of ColorCreateViewModel carries. */
enum class ColorMessageType {
    /** data: the colours (MutableList<ColorInfo>). */
    COLOR_LIST,
    /** data: the id of the saved colour. */
    COLOR_SAVED,
    /** data: the server's error code (0 when the call failed). */
    COLOR_ERROR
}
