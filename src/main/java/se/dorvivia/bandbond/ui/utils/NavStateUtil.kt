/*
 * Wraps the main activity's toolbar, bottom navigation bar and navigation controller so screens
 * can drive navigation and app-bar state through one object. Construction looks up the views and
 * the nav host, then init makes the toolbar the support action bar and connects the bottom bar to
 * the controller, so the activity's layout must already be inflated. Each navigate method builds
 * fade-in/fade-out options and passes a generated Args bundle to its destination. hasAvatarBadge
 * is shared state: setUserAvatarBadgeVisible writes it and navigateToPersonalProfile reads it.
 * Toolbar menu helpers do nothing when the menu or item is absent.
 */
package se.dorvivia.bandbond.ui.utils

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostFragmentArgs
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.main.detailedpost.FullScreenVideoFragmentArgs
import se.dorvivia.bandbond.ui.main.events.DetailedEventFragmentArgs
import se.dorvivia.bandbond.ui.main.festivals.FestivalProfileFragmentArgs
import se.dorvivia.bandbond.ui.main.newpost.NewPostFragmentArgs
import se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileFragmentArgs
import se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileFragmentArgs
import se.dorvivia.bandbond.ui.main.profiles.bandprofile.BandProfileFragmentArgs
import se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileFragmentArgs
import se.dorvivia.bandbond.utils.getThumbnailPath
import timber.log.Timber

class NavStateUtil (private val mainActivity: MainActivity){

    private val toolbar: Toolbar = mainActivity.findViewById(R.id.toolbar)
    /**
     * The cast throws if no fragment is registered under nav_host_fragment, so the object cannot
     * be built before the activity's content view is set.
     */
    private val navHostFragment =
        mainActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val navController = navHostFragment.navController
    private val navView: BottomNavigationView = mainActivity.findViewById(R.id.nav_view)
    /**
     * Remembered separately from the badge view so the personal profile screen can be told about
     * the badge even when the toolbar's action view is not present.
     */
    var hasAvatarBadge: Boolean = false

    /**
     * Custom title view inside the toolbar; setupToolbar hides the action bar's built-in title, so
     * all titles go through this view.
     */
    private val toolbarTitle: TextView = toolbar.findViewById(R.id.toolbarTitle)

    /**
     * Property initializers run first in declaration order, so toolbar and navController exist
     * here; setupToolbar must precede setupNavigation because setupActionBarWithNavController
     * needs a support action bar.
     */
    init {
        setupToolbar()
        setupNavigation()
    }

    private fun setupToolbar() {
        mainActivity.setSupportActionBar(toolbar)
        mainActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun setupNavigation() {

        // On these destinations the action bar shows no up arrow; every other destination gets
        // one.
        val topLevelDestinations = setOf(
            R.id.navigation_my_feed,
            R.id.navigation_community,
            R.id.navigation_new_post,
            R.id.navigation_events,
            R.id.navigation_exclusive
        )
        // No drawer layout is used; the fallback returning false reports that up navigation was
        // not handled once the controller has nothing to pop.
        val appBarConfiguration =
            AppBarConfiguration.Builder(topLevelDestinations)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener {
                    return@setFallbackOnNavigateUpListener false
                }.build()

        NavigationUI.setupActionBarWithNavController(mainActivity, navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // Replaces the selection listener installed by setupWithNavController, so tab taps use
        // this custom navigation instead of the default behavior.
        navView.setOnNavigationItemSelectedListener {

            val navUpOptionsBuilder = NavOptions.Builder()

            //TODO: popup to my feed for everything?
            navUpOptionsBuilder
                .setPopUpTo(R.id.navigation_my_feed, false, false)
            // The back stack is first popped down to my feed (kept, state not saved), then the
            // tapped tab is pushed; e.g. going events then community leaves my feed, community, so
            // back returns to my feed. Returning true marks the item selected.
            navController.navigate(it.itemId, null ,navUpOptionsBuilder.build())
            true
        }
    }

    fun navigateToPersonalProfile() {
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out)
        // Passes the last badge state recorded by setUserAvatarBadgeVisible, false until it is
        // first called.
        navController.navigate(R.id.personalProfileFragment, PersonalProfileFragmentArgs(hasAvatarBadge).toBundle(), navOptionsBuilder.build())
    }

    fun navigateToGallery(fromMyFeed: Boolean) {
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out)
        // Logged-out users are sent to the login prompt instead of the new post screen.
        if (mainActivity.isUserLoggedIn()) {
            navController.navigate(R.id.navigation_new_post, NewPostFragmentArgs(fromMyFeed = fromMyFeed).toBundle(), navOptionsBuilder.build())
        } else {
            navController.navigate(R.id.loginPromptFragment, null, navOptionsBuilder.build())
        }
    }

    fun navigateToSignIn() {
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out)
        navController.navigate(R.id.signInFragment, null, navOptionsBuilder.build())
    }

    fun navigateToSignUp() {
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out)
        navController.navigate(R.id.signUpFragment, null, navOptionsBuilder.build())
    }

    fun setUserAvatarVisible(isVisible: Boolean) {
        // Safe calls make this a no-op before the toolbar menu is inflated or if the item is
        // missing.
        toolbar.menu?.findItem(R.id.userAvatar)?.isVisible = isVisible
    }

    fun setSearchIconVisible(isVisible: Boolean){
        Timber.d("set search icon visible: $isVisible")
        toolbar.menu?.findItem(R.id.eventSearch)?.isVisible = isVisible
        Timber.d("${toolbar.menu?.findItem(R.id.eventSearch)?.isVisible}")
    }

    fun setUserAvatarBadgeVisible(isVisible: Boolean) {
        // Stored before touching the view, so the flag is kept even when the action view does not
        // exist yet.
        hasAvatarBadge = isVisible
        toolbar.menu?.findItem(R.id.userAvatar)?.actionView?.let {
            it.findViewById<ImageView>(R.id.imgUserAvatarBadge).visibility = if(isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns false when the controller has no destination to pop back to.
     */
    fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * A null title leaves the current text and visibility unchanged; nothing here hides the title
     * again.
     */
    fun setTitle(title: String?) {
        if (title != null) {
            toolbarTitle.text = title
            toolbarTitle.visibility = View.VISIBLE
        }
    }

    fun setNavVisible(isVisible: Boolean) {
        Timber.d("set navbar $isVisible")
        navView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setToolbarVisible(isVisible: Boolean) {
        toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The title view gets the same background as the toolbar so it doesn't show as a solid bar
     * over a transparent toolbar.
     */
    fun setToolbarTransparent(isTransparent: Boolean){
        if (isTransparent){
            toolbar.setBackgroundResource(R.color.colorTransparent)
            toolbarTitle.setBackgroundResource(R.color.colorTransparent)
        }else{
            toolbar.setBackgroundResource(R.color.colorAlmostBlack)
            toolbarTitle.setBackgroundResource(R.color.colorAlmostBlack)
        }
    }

    /**
     * Uses the url of the first image whose type is "profile" (null if none) with the "96sq"
     * thumbnail size; the bitmap is cropped to a circle and the avatar drawable is shown if the
     * load fails.
     */
    fun updateUserAvatar(personalProfile: Profile) {
        toolbar.menu?.findItem(R.id.userAvatar)?.actionView?.findViewById<ImageView>(R.id.imgUserAvatar)?.also { imgView ->
            GlideApp.with(mainActivity)
                .asBitmap()
                .load(getThumbnailPath("96sq", personalProfile.images?.firstOrNull {it.type == "profile"}?.url))
                .circleCrop()
                .error(R.drawable.avatar)
                .into(imgView)
        }
    }

    fun setToolbarMenuByState(state: String){
        // Only the exact string "main" shows the avatar; any other state hides it.
        toolbar.menu?.findItem(R.id.userAvatar)?.isVisible = state == "main"
    }

    fun navigateWithLink(navLink: String, payload: Bundle? = null){
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out)
        // Captures the category word and the trailing numeric id of the link
        val regex = "([0-9a-zA-Z+.-]+)[/&| ]+([0-9]+)(?=[^/]*$)".toRegex()
        val matches = regex.find(navLink)
        Timber.d("nav with link")
        if ((matches?.groups?.size ?: 0) < 3){
            Timber.d("Size was less than 3")
            return
        }
        val category = matches?.groups?.get(1)?.value ?: ""
        // Digits beyond the Long range give null, and then nothing is navigated or logged.
        val id = matches?.groups?.get(2)?.value?.toLongOrNull()
        Timber.d("navigate link: $id for category: $category")
        id?.also {
            // Categories are tested by substring in this order, so one containing both "band" and
            // "post" opens the band profile.
            when {
                category.contains("band") -> {
                    navController.navigate(R.id.bandProfileFragment, BandProfileFragmentArgs(id).toBundle(), navOptionsBuilder.build())
                }
                category.contains("user") -> {
                    navController.navigate(R.id.userProfileFragment, UserProfileFragmentArgs(id).toBundle(), navOptionsBuilder.build())
                }
                category.contains("artist") -> {
                    navController.navigate(R.id.artistProfileFragment, ArtistProfileFragmentArgs(id).toBundle(), navOptionsBuilder.build())
                }
                category.contains("post") -> {
                    // Bundle.getLong yields 0 for a missing key, so -1 is used only when no
                    // payload is passed.
                    val commentId = payload?.getLong("commentId") ?: -1L
                    navController.navigate(R.id.detailedPostFragment, DetailedPostFragmentArgs(id, DetailedPostViewModel.PostState.DETAILS, false, commentId = commentId).toBundle(), navOptionsBuilder.build())
                }
                category.contains("event") -> {
                    navController.navigate(R.id.detailedEventFragment, DetailedEventFragmentArgs(id).toBundle(), navOptionsBuilder.build())
                }
                else -> Timber.e("ERROR: Unknown category: $category")
            }
        }
    }

    fun navigateToFullScreenVideo(videoUrl: String, seekValue: Long, videoRatio: Float) {
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out)
        // The seek position and aspect ratio are forwarded unchanged for the video screen to
        // resume playback.
        navController.navigate(R.id.fullScreenVideoFragment, FullScreenVideoFragmentArgs(videoUrl, seekValue, videoRatio).toBundle(), navOptionsBuilder.build())
    }

    fun navigateToFestival(id: Long) {
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out)
        navController.navigate(R.id.festivalProfileFragment, FestivalProfileFragmentArgs(id).toBundle(), navOptionsBuilder.build())
    }

    /**
     * Opens the search screen with no arguments, using the same fade animations as the other
     * methods.
     */
    fun searchEventsScreen(){
        val navOptionsBuilder = NavOptions.Builder()
        navOptionsBuilder.setEnterAnim(android.R.anim.fade_in).setExitAnim(android.R.anim.fade_out)
        navController.navigate(R.id.searchFragment, null, navOptionsBuilder.build())
    }

}
