/*
 * Moshi reads null Int, Boolean and Double values as 0, false and 0.0 here.
 */
package com.ixsalia.kyanite.utils.json

import com.squareup.moshi.FromJson

class NullPrimitiveAdapter {
	@FromJson
	fun intFromJson(value: Int?) = value ?: 0

	@FromJson
	fun booleanFromJson(value: Boolean?) = value ?: false

	@FromJson
	fun doubleFromJson(value: Double?) = value ?: 0.0
}
