/*
 * Fetches product data for a barcode by building a file path under ApiEndpoints.cdnImageHost,
 * requesting it through ApiHolder.apiClient and parsing the returned message as a JSON list. The
 * work runs only when the Observable is subscribed, and any exception in request or parsing yields
 * an empty list instead of onError.
 */
package com.ixsalia.kyanite.utils

import com.ixsalia.kyanite.api.ApiEndpoints
import com.ixsalia.kyanite.api.ApiHolder
import com.ixsalia.kyanite.entity.BarcodeProductEntity
import com.ixsalia.kyanite.utils.json.JsonUtils

import com.squareup.moshi.Types

import io.reactivex.Observable

class BarcodeUtils {
    companion object {
        fun getBarcodeProduct(sBarcode: String): Observable<MutableList<BarcodeProductEntity>> {
            return Observable.fromCallable {
                try {
                    val result = ApiHolder.apiClient.request(getBarcodeUrl(sBarcode), 1, false)
                    val type = Types.newParameterizedType(List::class.java, BarcodeProductEntity::class.java)
                    JsonUtils.fromJson(result.message, type) as MutableList<BarcodeProductEntity>
                } catch (e: Exception) {
                    e.printStackTrace()
                    ArrayList<BarcodeProductEntity>()
                }
            }
        }

        private fun getBarcodeUrl(sBarcode: String): String {
            return ApiEndpoints.cdnImageHost + getServerBarcodeFileName(sBarcode)
        }

        private fun getServerBarcodeFileName(barcode: String): String {
            //第一位如果是字母，则以该字母为目录
            if (barcode.substring(0, 1).matches("[a-zA-Z]+".toRegex())) {
                return "barcode/" + barcode.substring(0, 1) + "/" + barcode + ".html"
            } else if (barcode.length > 5
                    && barcode.substring(0, 3).matches("[0-9]+".toRegex())
                    && barcode.substring(3, 6).matches("[0-9]+".toRegex())) {
                //前3位为1级目录，第4至6位为2级目录
                return "barcode/" + String.format("%03d", Integer.valueOf(barcode.substring(0, 3))) + "/" + String.format("%03d", Integer.valueOf(barcode.substring(3, 6))) + "/" + barcode + ".html"
            }
            //其他归类为 other
            return "barcode/other/$barcode.html"
        }
    }
}
