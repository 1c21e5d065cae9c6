package com.ixsalia.network;

import com.ixsalia.kyanite.api.HttpClient2;
import com.ixsalia.pos.serverconfig.ServerUrlConfig;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit for the version service. Its requests go where HttpClient2 sends them (the base-url
 * setting, when set); replies are read as ApiResponse text.
 */
public class ApiClient {
    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ServerUrlConfig.versionBaseUrl + "/")
            .client(new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(HttpUrl.get(HttpClient2.targetUrl(chain.request().url().toString())))
                            .build()))
                    .build())
            .addConverterFactory(new Converter.Factory() {
                @Override
                public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                    if (type != ApiResponse.class) {
                        return null;
                    }
                    return (Converter<ResponseBody, ApiResponse>) body -> new ApiResponse(body.string());
                }
            })
            .build();
}
