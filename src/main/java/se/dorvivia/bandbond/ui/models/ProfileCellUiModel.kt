/*
 * Models the rows of a profile list as one sealed type, so a `when` over it must cover every
 * variant. Each row wraps one profile, post or event with a mutable divider flag; FollowingStats
 * instead carries four counts.
 */
package se.dorvivia.bandbond.ui.models

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

/**
 * Because divider is a constructor `var`, changing it after creation also changes equals and
 * hashCode.
 */
sealed class ProfileCellUiModel {

    data class Band(
        val band: ShallowBandProfile,
        var divider: Boolean = true
    ) : ProfileCellUiModel()

    data class Artist(
        val member: ShallowArtistProfile,
        var divider: Boolean = true
    ) : ProfileCellUiModel()

    data class User(
        val userProfile: ShallowUserProfile,
        var divider: Boolean = true
    ) : ProfileCellUiModel()

    /**
     * Unlike the other rows, a Separator defaults to no divider.
     */
    data class Separator(
        val title: String,
        var divider: Boolean = false
    ) : ProfileCellUiModel()

    /**
     * Has no divider flag at all.
     */
    data class FollowingStats(
        val numBands: Int,
        val numArtist: Int,
        val numUsers: Int,
        val numOthers: Int
    ) : ProfileCellUiModel()

    data class GlobalPost(
        val post: PostRemoteEntity,
        var divider: Boolean = true
    ) : ProfileCellUiModel()

    data class GlobalEvent(
        val event: ShallowEventModel,
        var divider: Boolean = true
    ) : ProfileCellUiModel()
    /**
     * Wraps the same profile type as User, but as its own variant so the two can be told apart.
     */
    data class Others(
        val userProfile: ShallowUserProfile,
        var divider: Boolean = true
    ) : ProfileCellUiModel()
}
