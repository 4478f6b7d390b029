/*
 * Lets screens control their host without knowing its type. They can toggle and style the toolbar,
 * nav bar, user avatar and its badge, the search item and the festival tab, and set the title and
 * the festival menu icon. They can register for FCM, send the user to sign in, sign up, internal
 * app links, fullscreen video or a new post, and report screen views, profile type and events to
 * Firebase Analytics.
 */
package se.dorvivia.bandbond.ui.interfaces

import android.os.Bundle

interface NavigationController {

    fun registerFCM()

    fun userCheckedActivities()

    fun setToolbarVisible(visible: Boolean)

    fun setNavBarVisible(visible: Boolean)

    fun setToolbarTransparent(transparent: Boolean)

    fun setUserAvatarVisible(visible: Boolean)

    fun setUserAvatarBadgeVisible(visible: Boolean)

    fun setSearchItemVisible(visible: Boolean)

    fun setToolbarTitle(title: String)

    fun setFestivalTabVisible(visible: Boolean)

    fun navigateToSignIn()

    fun navigateToSignUp()

    fun setFestivalMenuIcon(festivalId: Long, menuIconUrl: String?)

    /**
     * payload defaults to null, so callers with nothing extra to pass can omit it.
     */
    fun navigateInternalLink(appUrl: String, payload: Bundle? = null)

    fun navigateToFullscreenVideo(videoUrl: String, seekValue: Long, videoRatio: Float)

    fun navigateToNewPost(fromMyFeed: Boolean)

    // Firebase Analytics
    fun setFirebaseScreenView(name: String, screenClass: String, additionalParams: List<Pair<String, Any>>?)

    fun setFirebaseProfileType(type: String)

    fun sendFirebaseEvent(event: String, bundle: Bundle?)
}
