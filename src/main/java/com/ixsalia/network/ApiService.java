package com.ixsalia.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The version service: a JSON body posted to a full url, with the shop id, the timestamp in
 * seconds and the request's sign as headers.
 */
public interface ApiService {
    @POST
    Call<ApiResponse> post(@Url String url, @Body JsonBody body, @Header("shop_id") String shopId,
                           @Header("timestamp") String timestamp, @Header("sign") String sign);
}
