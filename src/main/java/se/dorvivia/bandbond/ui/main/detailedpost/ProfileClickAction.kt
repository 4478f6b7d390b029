package se.dorvivia.bandbond.ui.main.detailedpost

import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

/**
 * Wrapper class for profile images click action handler.
 */
internal class ProfileImageClickAction(
    val onProfileClicked: () -> Unit
) : () -> Unit {
    /**
     * Invoke the profile clicked lambda
     */
    override fun invoke() {
        // Delegates directly and adds no state or checks of its own.
        onProfileClicked()
    }
}

class ProfileClickAction(private val fragment: DetailedPostFragment) :
    (ShallowProfileRemoteEntity) -> Unit {
    /**
     * Navigation uses only the profile's id and type; other fields are ignored.
     */
    override fun invoke(profile: ShallowProfileRemoteEntity) = with(fragment) {
        navigateProfile(
            profile.id,
            profile.type,
        )
    }
}
