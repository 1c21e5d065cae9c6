package com.ixsalia.kyanite.view.product.productedit

import android.support.v7.app.AppCompatActivity

/**
 * TEMPORARY for branch w7 only: the product edit screen is issue 5's. Drop this file when merging,
 * in favour of issue 5's ProductEditActivity.
 */
class ProductEditActivity : AppCompatActivity()
