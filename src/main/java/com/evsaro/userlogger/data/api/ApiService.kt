/*
 * Process-wide holder for one Retrofit client and its generated ApiDeclarations. The base URL
 * comes from the log.url system property or a default, bodies use Gson, and an OkHttp client
 * carries ApiServiceInterceptor.
 */
package com.evsaro.userlogger.data.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiService {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls from IO coroutines build
     * only one client.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("log.url", "https://userlog-api.example/LogApi/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(ApiServiceInterceptor())
                    .build()
            )
            .build()
    }

    val getService: ApiDeclarations by lazy {
        retrofit.create(ApiDeclarations::class.java)
    }
}
