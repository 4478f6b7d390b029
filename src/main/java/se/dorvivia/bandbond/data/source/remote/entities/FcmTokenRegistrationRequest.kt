/*
 * Pairs a registration id with a free-form type string as one immutable value.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class FcmTokenRegistrationRequest(val registrationId: String, val type: String)
