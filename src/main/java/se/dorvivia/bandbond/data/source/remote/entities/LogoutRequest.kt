/*
 * Holds the nullable fcmToken that a logout request carries.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class LogoutRequest(val fcmToken: String?)
