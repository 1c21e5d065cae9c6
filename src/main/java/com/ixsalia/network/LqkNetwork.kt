package com.ixsalia.network

import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.api.ApiResult
import com.ixsalia.kyanite.api.HttpClient2

/** The app's one HTTP client, under the name the home screen uses. */
typealias LqkNetwork = HttpClient2

/** A reply's envelope: success, error code and message. */
typealias LqkResponse = ApiResult

/** Gives the app's HTTP client. */
object LqkNetworkProvider {
    val instance: LqkNetwork get() = ApiHolder.apiClient
}
