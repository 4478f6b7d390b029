/*
 * Holds three separate lists of shallow profiles, one each for bands, artists and users, rather
 * than one mixed list of profiles.
 */
package se.dorvivia.bandbond.data.domain.models

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile

data class FollowingRemoteResponseEntity (
    val bands: List<ShallowBandProfile>,
    val artists: List<ShallowArtistProfile>,
    val users: List<ShallowUserProfile>
)
