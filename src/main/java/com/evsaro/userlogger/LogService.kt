/*
 * Bound Android service that takes activity-log requests and sends them on the IO dispatcher
 * through the shared Retrofit client in ApiService. A client in the same process binds, gets this
 * instance through LocalBinder, then calls sendLogApi. That call returns at once, and success or a
 * network failure is only printed.
 */
package com.evsaro.userlogger

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.evsaro.userlogger.data.api.ApiService
import com.evsaro.userlogger.data.model.UserActivityLogRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.awaitResponse
import java.io.IOException

class LogService : Service() {
    // Binder for local services
    private val binder: IBinder = LocalBinder()

    // Local Binder class
    inner class LocalBinder : Binder() {
        // Gives a same-process client the running service object, so after binding it can call
        // sendLogApi directly.
        val service: LogService
            get() = this@LogService
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Return the binder to communicate with the service
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    // Function to send log through the service
    fun sendLogApi(request: UserActivityLogRequest) {
        // Each call builds a fresh scope on the IO dispatcher so the network work stays off the
        // caller's thread, and the method returns before the request finishes.
        CoroutineScope(Dispatchers.IO).launch {
            sendLogRequest(request)
        }
    }

    // Suspend function to send log request
    private suspend fun sendLogRequest(request: UserActivityLogRequest) {
        // Builds a new Retrofit Call for this one request; the first use here also creates the
        // lazy ApiService client.
        val createLogRequest = ApiService.getService.createLog(request)
        // Only IOException, such as a connection failure, is caught; it prints the message and
        // returns before any response handling.
        val response = try {
            createLogRequest.awaitResponse()
        } catch (e: IOException) {
            println("Log send failed: ${e.message}")
            return
        }

        // Handle response
        if (response.isSuccessful) {
            val result = response.body()
            // The server answers with a Boolean body, so a null or false body, like a non-2xx
            // response, prints nothing.
            if (result == true) {
                // Handle success
                println("Log send succeses")
            }
        }
    }
}
