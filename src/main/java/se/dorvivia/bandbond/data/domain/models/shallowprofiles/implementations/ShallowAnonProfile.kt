/*
 * Holds a profile needing only id and type; the other fields default to null.
 */
package se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile

/**
 * Mutable isFollowing takes part in the generated equals and hashCode.
 */
data class ShallowAnonProfile (
    override val id: Long,
    override val type: String,
    override val name: String? = null,
    override val image: String? = null,
    override var isFollowing: Boolean? = null
): ShallowProfile
