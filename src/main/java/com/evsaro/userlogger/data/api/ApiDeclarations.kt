/*
 * Retrofit API: POSTs a log request body to UserActivityLog and reads back a Boolean.
 */
package com.evsaro.userlogger.data.api

import com.evsaro.userlogger.data.model.UserActivityLogRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiDeclarations {
    @POST("UserActivityLog")
    fun createLog(@Body request: UserActivityLogRequest): Call<Boolean>
}
