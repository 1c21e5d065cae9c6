package com.ixsalia.image

/**
 * One picture of a product: the same class as com.ixsalia.models.PictureImage, under the name the
 * product list imports.
 */
typealias PictureImage = com.ixsalia.models.PictureImage
