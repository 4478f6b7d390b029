/*
 * Declares the smallest profile contract, a required id and an optional name.
 */
package se.dorvivia.bandbond.data.domain.models.shallowprofiles

interface ShallowMemberOf {
    val id: Long
    val name: String?
}
