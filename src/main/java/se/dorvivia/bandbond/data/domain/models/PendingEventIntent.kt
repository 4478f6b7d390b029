/*
 * Immutable record in which image and eventId are the only nullable fields.
 */
package se.dorvivia.bandbond.data.domain.models

data class PendingEventIntent(
    val intentId: Int,
    val title: String,
    val image: String?,
    val body:String,
    val appUrl:String,
    val eventId:Long?
)
