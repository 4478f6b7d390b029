package se.dorvivia.bandbond.ui.main.detailedpost

import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

class ProfileClickAction(private val fragment: DetailedPostFragment) :
    (ShallowProfileRemoteEntity) -> Unit {
    /**
     * Navigation uses only the profile's id and type; other fields are ignored.
     */
    override fun invoke(it: ShallowProfileRemoteEntity) = with(fragment) {
        navigateProfile(
            it.id,
            it.type,
        )
    }
}
