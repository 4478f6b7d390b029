/*
 * Receives a broadcast whose extras carry a title, body, link and integer id, and posts a
 * notification that opens MainActivity with that link. The id is used three ways: as the
 * PendingIntent request code, as the suffix of a shared-preferences key that is removed, and as
 * the notification id. Without an id, nothing is posted.
 */
package se.dorvivia.bandbond.utils.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.MainActivity
import timber.log.Timber

class LocalNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("onReceive for intent: $intent and context: $context")
        // If either the context or the intent is null, the receiver does nothing.
        if(context != null && intent != null) {


            val title = intent.extras?.getString(titleExtra)
            val body = intent.extras?.getString(bodyExtra)
            val image = intent.extras?.getString(imageExtra)
            val appUrl = intent.extras?.getString(appUrlExtra)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val channelId = context.getString(R.string.default_notification_channel_id)
            // A missing id extra yields -1, and that value later stops the notification from being
            // posted.
            val intentId = intent.getIntExtra(intentIdExtra, -1)

            Timber.d("Title: $title")
            Timber.d("body: $body")
            Timber.d("appurl: $appUrl")
            Timber.d("intent id: $intentId")

            val launchIntent = Intent(context, MainActivity::class.java)
            launchIntent.addFlags(0)

            // The link goes under the same "appUrl" key that BandbondFirebaseMessagingService
            // uses.
            launchIntent.putExtra("appUrl", appUrl)
            // Using intentId as the request code keeps pending intents for different ids apart.
            // Otherwise one notification's extras could replace another's. FLAG_ONE_SHOT lets each
            // one fire only once.
            val pendingIntent = PendingIntent.getActivity(
                context, intentId, launchIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )


            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.social_bandbond)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)


            // A null or blank title leaves the notification with no title line.
            if (!title.isNullOrBlank()) {
                notificationBuilder.setContentTitle(title)
            }


            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This runs on every broadcast. Android keeps the settings of a channel that
                // already exists, so only the first creation of channelId sets its importance.
                val channel = NotificationChannel(
                    channelId,
                    "Bandbond",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(channel)
            }

            Timber.d("intent id before send: $intentId")
            // With -1, neither the preferences nor the notification shade is touched.
            if(intentId != -1) {
                Timber.d("contain shared pref shit: ${context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).contains("notif-$intentId")}")
                // For example, id 7 removes "notif-7" and then posts as notification 7, so a later
                // broadcast with id 7 replaces this notification.
                context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().remove("notif-$intentId").apply()
                notificationManager.notify(intentId, notificationBuilder.build())
            }
        }
    }
}
