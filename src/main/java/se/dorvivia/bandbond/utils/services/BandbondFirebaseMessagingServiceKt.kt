package se.dorvivia.bandbond.utils.services

/**
 * Actions of the local broadcasts that BandbondFirebaseMessagingService sends after a message and
 * after a token change.
 */
const val CHECK_NEW_ACTIVITIES = "com.droid.bandbond.CHECK_NEW_ACTIVITIES"
const val RECEIVE_UPDATE_TOKEN = "com.droid.bandbond.UPDATE_FCM"
