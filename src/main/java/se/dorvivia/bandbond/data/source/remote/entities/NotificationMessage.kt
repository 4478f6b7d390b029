/*
 * Holds a notification's title, body and appUrl, plus an optional image that defaults to null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class NotificationMessage(
    val title: String?,
    val body: String?,
    val appUrl: String?,
    val image: String? = null)
