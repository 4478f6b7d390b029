/*
 * Wraps a list of EventBulkItem so several events go in one request.
 */
package se.dorvivia.bandbond.data.domain.models.events

data class EventBulkSaveRequest(
    val events: List<EventBulkItem>
)
