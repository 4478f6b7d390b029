/*
 * Holds a user profile: the shared fields plus optional ExtendedModel data and an official flag.
 */
package se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations

import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile

/**
 * Every argument is required; nullable ones still need an explicit null.
 */
data class ShallowUserProfile (
    override val id: Long,
    override val type: String,
    override val name: String?,
    override val image: String?,
    override var isFollowing: Boolean?,
    val extended: ExtendedModel?,
    val official: Boolean?
): ShallowProfile
