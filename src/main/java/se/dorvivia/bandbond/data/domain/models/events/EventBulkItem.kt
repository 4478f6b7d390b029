/*
 * One entry of a bulk save: an event id paired with its notification flag.
 */
package se.dorvivia.bandbond.data.domain.models.events

data class EventBulkItem(
    val id: Long,
    val notification: Boolean
)
