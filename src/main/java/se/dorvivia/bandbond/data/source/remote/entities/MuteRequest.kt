/*
 * Sets the muted state for an item identified by id and type.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class MuteRequest(val id: Long, val type: String, val muted: Boolean)
