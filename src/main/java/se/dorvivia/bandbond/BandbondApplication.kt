/*
 * Sets up app-wide services at startup and forwards the system's memory callbacks to the image
 * libraries. onCreate starts Fresco with a custom trim registry, then creates the upload
 * notification channel, then starts the upload service on that channel. The registry collects the
 * trimmables that Fresco registers, and onTrimMemory later tells all of them to release memory.
 */
package se.dorvivia.bandbond

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig
import dagger.hilt.android.HiltAndroidApp
import net.gotev.uploadservice.UploadServiceConfig
import se.dorvivia.bandbond.ui.utils.GlideApp

@HiltAndroidApp
class BandbondApplication : Hilt_BandbondApplication() {

    companion object{
        /**
         * Used both to create the channel and to start the upload service, so the two stay on the
         * same channel.
         */
        const val notificationChannelID = "uploadChannel"
    }

    private val frescoMemoryTrimmableRegistry = object : MemoryTrimmableRegistry {
        private val trimmables = java.util.LinkedList<MemoryTrimmable>()

        @Synchronized
        override fun registerMemoryTrimmable(trimmable: MemoryTrimmable?) {
            // A null trimmable is ignored rather than stored.
            trimmable?.let {
                trimmables.add(it)
            }
        }

        @Synchronized
        override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable?) {
            trimmable?.let {
                // Only the first matching entry is removed, so an item registered twice stays
                // registered once.
                trimmables.remove(it)
            }
        }

        @Synchronized
        fun trim(trimType: MemoryTrimType) {
            // Trimmables are told to trim in the order they were registered.
            for (trimmable in trimmables) {
                trimmable.trim(trimType)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory
        // but drops alpha.
        val config = ImagePipelineConfig.newBuilder(this)
            .setDownsampleEnabled(true)
            .setResizeAndRotateEnabledForNetwork(true)
            .setProgressiveJpegConfig(SimpleProgressiveJpegConfig())
            .setBitmapsConfig(Bitmap.Config.RGB_565)
            .setMemoryTrimmableRegistry(frescoMemoryTrimmableRegistry)
            .build()
        Fresco.initialize(this, config)

        // The channel is created before the upload service is started because the service posts
        // its notifications on this channel ID.
        createNotificationChannel()
        UploadServiceConfig.initialize(this, notificationChannelID, false)
    }

    private fun createNotificationChannel() {
        // Notification channels only exist from API 26; on older versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                notificationChannelID,
                "Bandbond Upload Channel",
                NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.setShowBadge(false)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()

        GlideApp.with(this).onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        // Levels are mapped to Fresco trim types by severity; any level not listed leaves Fresco's
        // caches untouched.
        when (level) {
            TRIM_MEMORY_UI_HIDDEN -> {
                frescoMemoryTrimmableRegistry.trim(MemoryTrimType.OnAppBackgrounded)
            }
            // These levels arrive while the app is still running, so they are treated as being
            // close to the heap limit.
            TRIM_MEMORY_RUNNING_MODERATE, TRIM_MEMORY_RUNNING_LOW, TRIM_MEMORY_RUNNING_CRITICAL -> {
                frescoMemoryTrimmableRegistry.trim(MemoryTrimType.OnCloseToDalvikHeapLimit)
            }
            TRIM_MEMORY_BACKGROUND -> {
                frescoMemoryTrimmableRegistry.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity)
            }
            TRIM_MEMORY_COMPLETE, TRIM_MEMORY_MODERATE -> {
                frescoMemoryTrimmableRegistry.trim(MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity)
            }
            else -> {}
        }
    }
}
