package com.evsaro.userlogger.data.model

import com.google.gson.annotations.SerializedName

/**
 * One log entry, sent by Gson as the body of POST UserActivityLog. Logger fills every field in
 * this order; nothing reads them back.
 */
data class UserActivityLogRequest(
    @SerializedName("CityNo") val cityNo: Int,
    // Constant.CHANNEL_ID of the app: 2 for the mobile channel.
    @SerializedName("ChannelId") val channelId: Int,
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("LineNumber") val lineNumber: Int,
    // Local time as yyyy-MM-dd'T'HH:mm:ss.SSS, without zone.
    @SerializedName("LogDate") val logDate: String,
    // The logger knows no user, so it always sends 0.
    @SerializedName("UserId") val userId: Int,
    @SerializedName("Message") val message: String,
    // android.util.Log priority: 4 for info, 6 for error.
    @SerializedName("Importance") val importance: Int,
    @SerializedName("AppName") val appName: String,
    @SerializedName("Tag") val tag: String,
    @SerializedName("UserAgent") val userAgent: String,
    @SerializedName("AppVersion") val appVersion: String
)
