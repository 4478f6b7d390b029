/*
 * Holds one followProfile flag; a plain class, so equality is identity-based.
 */
package se.dorvivia.bandbond.data.source.remote.entities

class RelationModel(
        val followProfile: Boolean
)
