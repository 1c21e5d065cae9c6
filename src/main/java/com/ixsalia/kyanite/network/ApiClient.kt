package com.ixsalia.kyanite.network

import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.api.ApiResult

/**
 * The app's HTTP client in its static form; requests go through ApiHolder.apiClient.
 */
object ApiClient {
    /** The request body of the parameters. */
    fun buildParams(params: HashMap<String, Any>, encrypt: Boolean, withLog: Boolean): String {
        return ApiHolder.apiClient.buildRequest(params, encrypt, withLog)
    }

    /** Sends the body to the url and gives the reply's envelope. */
    fun send(params: String, url: String, type: Int): ApiResult {
        return ApiHolder.apiClient.post(params, url, type)
    }
}
