/*
 * Handles push messaging in two ways: a new token is relayed as a local broadcast, and each
 * message becomes a notification that opens MainActivity with the message's link. After each
 * message, a second local broadcast tells the app to check for new activities. sendNotification
 * builds the notification first and hands posting to a local function, which runs either at once
 * or from Glide's callback after the optional image loads. Notification ids and request codes are
 * random, so successive notifications normally stay separate rather than replacing each other.
 */
package se.dorvivia.bandbond.utils.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.NotificationMessage
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.getThumbnailPath
import timber.log.Timber

class BandbondFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * The broadcast stays inside the app; receivers registered for RECEIVE_UPDATE_TOKEN read the
     * value under "token".
     */
    override fun onNewToken(token: String) {
        // send broadcast with fcm token
        val intent = Intent(RECEIVE_UPDATE_TOKEN)
        intent.putExtra("token", token)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Message received: $remoteMessage")

        // Title and body come from the notification payload, while the link and image come from
        // the data map under "appUrl" and "image". Any missing part becomes null.
        val msg = NotificationMessage(remoteMessage.notification?.title, remoteMessage.notification?.body, remoteMessage.data["appUrl"], remoteMessage.data["image"])
        Timber.d("message as obj: $msg")
        // With an image, this returns before the bitmap has loaded, so the CHECK_NEW_ACTIVITIES
        // broadcast can go out before the notification appears.
        sendNotification(msg)

        // send broadcast that the app should check for new activities since we received an event through firebase
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(CHECK_NEW_ACTIVITIES))
    }


    private fun sendNotification(msg: NotificationMessage?) {

        msg?.let {
            // create intent
            val intent = Intent(this, MainActivity::class.java).apply {
                // If MainActivity is already at the top of its task, it is reused and gets the
                // intent as a new intent instead of a fresh instance.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra("appUrl", msg.appUrl)
            }
            val flag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            // A random request code keeps each message's pending intent and its appUrl extra
            // separate.
            val pendingIntent = PendingIntent.getActivity(this, Random().nextInt(), intent, flag)

            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.social_bandbond)
                .setContentText(msg.body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            if (!msg.title.isNullOrBlank()) {
                notificationBuilder.setContentTitle(msg.title)
            }

            // Closes over the builder and channelId, and is called once per message from exactly
            // one of three paths: image loaded, image failed, or no image.
            fun postNotification(importance: Int) {
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // Since android Oreo notification channel is needed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The importance is HIGH on the image paths and DEFAULT otherwise. Since an
                    // existing channel keeps its first importance, later values may have no
                    // effect.
                    val channel = NotificationChannel(channelId, "Bandbond", importance)
                    notificationManager.createNotificationChannel(channel)
                }

                notificationManager.notify(Random().nextInt(), notificationBuilder.build())
            }

            val thumbnailSize = "500sq"
            val url = getThumbnailPath(thumbnailSize,msg.image)
            // With an image, the notification is posted once the bitmap has loaded, or without
            // it if loading fails. Without one, it is posted right away.
            if (msg.image != null) {
                // Both caches are disabled, so every message fetches its image again.
                GlideApp.with(this)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            Timber.d("TEST")
                            // The bitmap becomes the large icon before posting, so it appears in
                            // the posted notification.
                            notificationBuilder.setLargeIcon(resource)
                            postNotification(NotificationManager.IMPORTANCE_HIGH)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        // If the load fails, the notification is still posted, just without a
                        // large icon.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            postNotification(NotificationManager.IMPORTANCE_HIGH)
                        }
                    })
            } else {
                postNotification(NotificationManager.IMPORTANCE_DEFAULT)
            }
        }
    }
}
