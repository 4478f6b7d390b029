/*
 * Holds a non-null key, a nullable title and a Boolean value; only value can be reassigned after
 * construction.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class UserNotificationSettingsEntity(
    val key: String,
    val title: String?,
    var value: Boolean
)
