/*
 * Wraps a list of EventPartner values under the field name list.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class EventPartnersResponse(val list: List<EventPartner>)
