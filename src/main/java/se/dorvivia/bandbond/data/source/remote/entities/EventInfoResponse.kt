/*
 * Wraps a list of EventInfoItem entries in one response object.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class EventInfoResponse(val list: List<EventInfoItem>)
