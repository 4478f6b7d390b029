/*
 * Holds an artist profile: the shared fields plus nullable official and memberOf values.
 */
package se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations

import se.dorvivia.bandbond.data.domain.models.profiles.ArtistMemberOfModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile

/**
 * No defaults here, so every argument, even a null one, must be passed.
 */
data class ShallowArtistProfile (
    override val id: Long,
    override val type: String,
    override val name: String?,
    override val image: String?,
    override var isFollowing: Boolean?,
    val official: Boolean?,
    val memberOf: List<ArtistMemberOfModel>?,
): ShallowProfile
