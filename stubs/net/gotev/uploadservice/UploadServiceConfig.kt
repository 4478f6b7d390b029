/*
 * Stand-in for net.gotev:uploadservice 4.x, which no registry serves here (only 3.3, another API): the
 * upload configuration, with only the members the app calls. The uploads themselves are done with OkHttp
 * (see protocols/multipart/MultipartUploadRequest.kt).
 */
package net.gotev.uploadservice

import android.content.Context

object UploadServiceConfig {
    lateinit var context: Context
        private set
    var defaultNotificationChannel: String? = null
        private set
    var isDebug = false
        private set

    @JvmStatic
    fun initialize(context: Context, defaultNotificationChannel: String, debug: Boolean) {
        this.context = context.applicationContext ?: context
        this.defaultNotificationChannel = defaultNotificationChannel
        this.isDebug = debug
    }
}
