/*
 * Carries an id with two follow flags, of which only followMembers may be null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class BandFollowEntity(val id: Long, val followTags: Boolean, val followMembers: Boolean?)
