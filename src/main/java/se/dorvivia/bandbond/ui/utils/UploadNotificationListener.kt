/*
 * Receives each notification posted to the status bar and only logs its id at debug level. It
 * takes no other action.
 */
package se.dorvivia.bandbond.ui.utils

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

import timber.log.Timber

class UploadNotificationListener : NotificationListenerService() {

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        // A null notification is logged with the id "null".
        Timber.d("Notification with id: ${sbn?.id}")
    }
}
