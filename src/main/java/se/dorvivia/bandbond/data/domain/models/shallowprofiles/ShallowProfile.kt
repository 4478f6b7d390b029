/*
 * Lightweight profile contract, where isFollowing is var so implementers must allow reassignment.
 */
package se.dorvivia.bandbond.data.domain.models.shallowprofiles

interface ShallowProfile {
    val id: Long
    val image: String?
    val name: String?
    val type: String
    var isFollowing: Boolean?
}
