package com.evsaro.userlogger.data.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request of the log API client as JSON, the format Gson writes and reads for it.
 */
class ApiServiceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
