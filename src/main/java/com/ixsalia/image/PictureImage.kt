package com.ixsalia.image

/**
 * One picture of a product (index 0..2), at its three sizes (URLs or local paths).
 */
class PictureImage(val productId: Long, val index: Long, val p160: String?, val p320: String?, val p800: String?)
