/*
 * Builds UserActivityLogRequest records and passes them to LogService over a local binding.
 * start() launches the service if ActivityManager does not list it, then binds, and the connection
 * callbacks store or clear the service reference. e() and i() go through log(), which adds the app
 * name, version, timestamp and fixed fields, then sends only while a service is held. A message
 * logged before the asynchronous bind completes, or after a disconnect, is dropped. stop() stops
 * the service if it is running, then unbinds.
 */
package com.evsaro.userlogger

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.evsaro.userlogger.data.model.UserActivityLogRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class Logger {
    private val context: Context
    private val cityNo: Int
    private val userAgent: String
    /**
     * Kept in step with service by the callbacks; log() checks service, not this flag.
     */
    private var connected: Boolean = false
    /**
     * Non-null from onServiceConnected until onServiceDisconnected.
     */
    private var service: LogService? = null
    private val serviceIntent: Intent

    constructor(context: Context, cityNo: Int, userAgent: String) {
        this.context = context
        this.cityNo = cityNo
        this.userAgent = userAgent
        serviceIntent = Intent(context, LogService::class.java)
    }

    private fun getAppName(): String {
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    private fun getAppVersion(): String {
        // versionName can be null, so an empty string is sent instead.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    private fun isServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Matches on the fully qualified class name of each running service that ActivityManager
        // reports.
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // The cast holds because LogService.onBind returns its LocalBinder and the service
            // runs in this process.
            service = (binder as LogService.LocalBinder).service
            connected = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
            connected = false
        }
    }

    private fun log(
        _tag: String, _messages: String, _importance: Int, _lineNumber: Int
    ) {
        // App name, version and timestamp are read again on every call.
        val logReq = UserActivityLogRequest(
            cityNo,
            2,
            getDeviceId(),
            _lineNumber,
            getCurrentDateTime(),
            0,
            _messages,
            _importance,
            getAppName(),
            _tag,
            userAgent,
            getAppVersion()
        )
        // When no service is bound, the record is dropped with no error.
        service?.sendLogApi(logReq)
    }

    @JvmOverloads
    fun e(tag: String, messages: String, line: Int = 0) {
        log(tag, messages, 6, line)
    }

    fun i(tag: String, messages: String) {
        log(tag, messages, 4, 0)
    }

    fun getService(): LogService? {
        return service
    }

    /**
     * startService lets the service outlive the binding, and BIND_AUTO_CREATE creates it if
     * needed; the connection arrives later, so logs sent right after start() are lost.
     */
    fun start() {
        if (!isServiceRunning(LogService::class.java))
            context.startService(serviceIntent)
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * A service that is both started and bound is destroyed only once it is stopped and no client
     * is bound, which the following unbind completes.
     */
    fun stop() {
        if (isServiceRunning(LogService::class.java))
            context.stopService(serviceIntent)
        context.unbindService(connection)
    }

    companion object {
        fun getCurrentDateTime(): String {
            // Formats local device time to millisecond precision with no zone offset.
            val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale("tr-TR"))
            return sdf.format(Calendar.getInstance().time)
        }

        fun getDeviceId(): String {
            return "android_id"
        }
    }
}
