/*
 * Bundles search results by kind (bands, artists, users, posts and events), and each is a non-null
 * list. Profiles and events use domain model types directly, while posts keep the remote
 * PostRemoteEntity type.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile

data class GlobalSearchResponseEntity(
        val bands: List<ShallowBandProfile>,
        val artists: List<ShallowArtistProfile>,
        val users: List<ShallowUserProfile>,
        val posts: List<PostRemoteEntity>,
        val events: List<ShallowEventModel>
)
