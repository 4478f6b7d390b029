/*
 * Builds a profile screen: a collapsing header with cover image, avatar, name, type label and
 * follower count, above a tab row bound to a ViewPager2 of content pages. Callers fill the shared
 * contentCategories list first (initCategoryList, initPersonalProfileCategoryList or
 * initSettingsOnlyCategoryList), then call initViewPager, then initTabs. The pager adapter, the
 * tab titles, the screen-view logging and the Activity badge all read that list by position. Tab
 * and page changes are published through the currentTab and currentContentFragment LiveData. The
 * activity-scoped view model's play state switches the play button icon.
 */
package se.dorvivia.bandbond.ui.main.profiles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.personalprofiles.ProfileDataModel
import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.databinding.FragmentBaseProfileBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.ProfileContentFragmentStateAdapter
import se.dorvivia.bandbond.ui.interfaces.NavigationController
import se.dorvivia.bandbond.ui.interfaces.PreviewPlayerViewController
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListFragmentArgs
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel
import se.dorvivia.bandbond.ui.utils.BaseFragment
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.dialogs.BondSettingsSheetDialog
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.getThumbnailPath
import timber.log.Timber

open class BaseProfileFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so only valid between onCreateView and onDestroyView.
     */
    lateinit var binding: FragmentBaseProfileBinding
    val mainViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Ordered tab titles: index n is both tab n and page n. The titles are also matched as literal
     * strings in setFirebaseViewByName and setActivityBadge, so renaming one changes logging and
     * badge lookup.
     */
    private val contentCategories: MutableList<String> = mutableListOf()
    /**
     * Kept so initTabs can remove the previous listener before adding a new one, and so
     * onDestroyView can detach it.
     */
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    private var profileViewPagerAdapter: ProfileContentFragmentStateAdapter? = null

    /**
     * Category title of the selected page; stays null until the first onPageSelected.
     */
    private val _currentContentFragment = MutableLiveData<String?>(null)
    val currentContentFragment: LiveData<String?>
        get() = _currentContentFragment

    /**
     * Starts at 0 and is written only by the tab listener, so it becomes null if that listener
     * receives a null tab.
     */
    private val _currentTab = MutableLiveData<Int?>(0)
    val currentTab: LiveData<Int?>
        get() = _currentTab

    private val _unfollowProfile = MutableLiveData<Boolean?>(null)
    val unfollowProfile: LiveData<Boolean?>
        get() = _unfollowProfile

    /**
     * Both controllers are assigned only when the host is MainActivity; with any other host they
     * stay uninitialised, and any method that reads them throws.
     */
    lateinit var navigationController: NavigationController
    lateinit var playerViewController: PreviewPlayerViewController
    /**
     * -1 until a caller sets it; setToolbarIcons compares it with profile.id to detect the
     * viewer's own profile.
     */
    var currentProfileId: Long = -1
    var isPersonalProfile: Boolean = false
    var hasNewActivities: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainActivity)
        {
            playerViewController = context
            navigationController = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBaseProfileBinding.inflate(inflater, container, false)

        // Hidden until one of the setToolsOptionOnProfile overloads decides whether sharing is
        // offered.
        binding.btnShare.visibility = View.GONE

        setToolbarTitle("")
        setNavBarVisible(false)
        setToolbarTransparent(true)
        setUserAvatarVisible(false)
        setAppbarHeight()
        return binding.root
    }

    private fun setAppbarHeight() {
        // Calculate height for 4:3 aspect ratio (width / 12 * 9)
        val screenWidth = resources.displayMetrics.widthPixels
        // The width is divided as an Int before multiplying, so the remainder is dropped: 1080
        // gives 90 * 9 = 810, and 1085 also gives 810.
        val height = screenWidth / 12 * 9f
        // The cast assumes imgBgCover sits directly inside a CollapsingToolbarLayout; any other
        // parent makes it throw ClassCastException.
        val params = binding.imgBgCover.layoutParams as CollapsingToolbarLayout.LayoutParams
        params.height = height.toInt()
        binding.imgBgCover.layoutParams = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBasicObservers()
        initBasicClickListeners()
        // Nothing in this class hides the spinner again, so the code that loads the profile must
        // do that.
        binding.loadingSpinner.visibility = View.VISIBLE
    }

    private fun initBasicObservers()
    {
        // Observing with viewLifecycleOwner ends the observer when the view is destroyed, so it
        // never touches a stale binding; any other state leaves the icon unchanged.
        mainViewModel.playState.observe(viewLifecycleOwner)
        { playState ->
            // 10 = playing, 20 = paused, -1 = ended
            if (playState == MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING)
                binding.profilePlayButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.pause))
            else if (playState == MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED || playState == MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED)
                binding.profilePlayButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.play))
        }
    }

    private fun initBasicClickListeners()
    {
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    fun setToolbarIcons(following: Boolean, profile: Profile)
    {
        // True for the personal profile, or when the shown profile's id matches currentProfileId.
        val isCurrentProfile = isPersonalProfile || profile.id == currentProfileId
        // Show add bonds button on other user's profiles, not your own
        binding.btnAddBonds.visibility = if (following || isCurrentProfile) View.GONE else View.VISIBLE
        // Shown for every other profile; on the viewer's own profile only when relation.muted is
        // true, so a null relation hides it.
        binding.btnBondSettings.visibility =
            if (!isCurrentProfile || profile.relation?.muted == true) View.VISIBLE else View.GONE
    }

    fun initCategoryList(profile: Profile) {
        // The first call wins: a later call with a different profile keeps the old tabs. Only
        // initSettingsOnlyCategoryList bypasses this guard.
        if (contentCategories.isNotEmpty()) return // already initiated, return to avoid duplicates
        contentCategories.add("Posts")

        // "Posts" is always tab 0. A band ends with 5 tabs, an artist with 2, and a user with 2 or
        // 3. That count later decides the tab mode in initTabs.
        when (profile) {
            is BandProfile -> {
                contentCategories.add("Fan feed")
                contentCategories.add("Members")
                contentCategories.add("About")
                contentCategories.add("Events")
            }
            is ArtistProfile -> {
                contentCategories.add("About")
            }
            is UserProfile -> {
                contentCategories.add("About")
                // A null extended model or any other type leaves out the Events tab.
                if (profile.extended?.type == "festival" || profile.extended?.type == "eventpromoter" || profile.extended?.type == "venue")
                    contentCategories.add("Events")
            }
        }
    }

    /**
     * Always 5 entries, so initTabs puts the personal profile into scrollable mode.
     */
    fun initPersonalProfileCategoryList() {
        if (contentCategories.isNotEmpty()) return // already initiated, return to avoid duplicates
        contentCategories.add("Posts")
        contentCategories.add("About")
        contentCategories.add("My Bonds")
        contentCategories.add("Activity")
        contentCategories.add("Settings")
    }

    fun initSettingsOnlyCategoryList() {
        // Replaces all tabs with the settings tab only
        contentCategories.clear()
        contentCategories.add("Settings")
    }

    fun initTabs(profile: Profile, pos: Int?) {
        // attach requires the ViewPager2 to already have an adapter, so initViewPager must run
        // first; titles come from contentCategories by position.
        TabLayoutMediator(binding.profileTabLayout, binding.profileViewPager) { tab, position ->
            tab.text = contentCategories[position]
        }.attach()

        // Up to 4 titles fill the width, so a 3-tab user profile gets fixed tabs, while 5 tabs
        // (band or personal) scroll centered.
        if (contentCategories.size <= 4)
        {
            Timber.d("mode fixed")
            binding.profileTabLayout.tabMode = TabLayout.MODE_FIXED
            binding.profileTabLayout.tabGravity = TabLayout.GRAVITY_FILL
        }
        else {
            Timber.d("mode scroll")
            binding.profileTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            binding.profileTabLayout.tabGravity = TabLayout.GRAVITY_CENTER
        }

        // The initial screen view is logged directly because the new tab listener is only added
        // below. With a null pos nothing is logged at first and currentTab stays 0. A pos outside
        // the list throws in initFirebaseView.
        if (pos != null) {
            binding.profileViewPager.setCurrentItem(pos, false)
            initFirebaseView(pos, profile)
        }

        // Removing the old listener stops repeated initTabs calls from stacking listeners that
        // would each log every selection.
        tabListener?.let { binding.profileTabLayout.removeOnTabSelectedListener(it) }
        tabListener = object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab text equals the contentCategories entry set by the mediator, so the same
                // titles match in setFirebaseViewByName.
                setFirebaseViewByName(tab?.text?.toString(), profile)
                // postValue delivers on the main thread later; quick successive selections may
                // only deliver the last one.
                _currentTab.postValue(tab?.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        }
        binding.profileTabLayout.addOnTabSelectedListener(tabListener!!)
    }

    private fun initFirebaseView(pos: Int, profile: Profile) {
        setFirebaseViewByName(contentCategories[pos], profile)
    }

    /**
     * Maps a tab title to a screen name and class. "Members", "Events", any other title, or null
     * log nothing. Posts and About omit profile parameters on the personal profile; otherwise a
     * null profile skips logging. Activity, My Bonds and Settings log the same way for any
     * profile.
     */
    private fun setFirebaseViewByName(category: String?, profile: Profile?) {
        when (category) {
            "Posts" -> {
                if (isPersonalProfile)
                    setFirebaseScreenView("my_profile_feed",
                        "ProfileFeedFragment", null)
                else
                {
                    profile ?: return
                    setFirebaseScreenView("profile_feed",
                        "ProfileFeedFragment", listOf(Pair("profile_id", profile.id),
                                                            Pair("profile_type", profile.type)))
                }
            }

            "About" -> {
                if (isPersonalProfile)
                    setFirebaseScreenView("my_profile_about",
                        "ProfileAboutFragment", null)
                else
                {
                    profile ?: return
                    setFirebaseScreenView("profile_about",
                        "ProfileAboutFragment", listOf(Pair("profile_id", profile.id),
                                                        Pair("profile_type", profile.type)))
                }
            }

            "Activity" -> {
                setFirebaseScreenView("activity",
                    "ProfileActivityFragment", null)
            }

            "My Bonds" -> {
                setFirebaseScreenView("my_profile_bonds",
                    "ProfileMyBondsFragment", null)
            }

            "Settings" -> {
                setFirebaseScreenView("settings",
                    "ProfileSettingsFragment", null)
            }

            "Fan feed" -> {
                profile ?: return
                setFirebaseScreenView("profile_fan_feed",
                    "ProfileFanFeedFragment", listOf(Pair("profile_id", profile.id),
                                                        Pair("profile_type", profile.type)))
            }
        }
    }

    fun initViewPager(profile: Profile)
    {
        // Keeping as many offscreen pages as there are tabs keeps every page alive. ViewPager2
        // rejects 0, so the category list must be non-empty before this call.
        binding.profileViewPager.offscreenPageLimit = contentCategories.size
        Timber.d("profile to init pager with: $profile")
        // The old adapter is detached before the new one is built, so the pager drops pages
        // created for a previous profile.
        profileViewPagerAdapter = null
        binding.profileViewPager.adapter = null
        // The three callbacks let content pages toggle swiping, open the new-post screen and
        // report new activities for the Activity badge.
        profileViewPagerAdapter = ProfileContentFragmentStateAdapter(this,
                                                                    contentCategories,
                                                                    profile,
                                                                    this::setUserInputEnabled,
                                                                    isPersonalProfile,
                                                                    this::onCreatePostClicked,
                                                                    this::updateActiveBadge)
        binding.profileViewPager.adapter = profileViewPagerAdapter

        // Publish the selected category when the page changes
        binding.profileViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                _currentContentFragment.postValue(contentCategories[position])
            }
        })
    }

    internal fun onCreatePostClicked()
    {
        // Requires navigationController, which is set only when the host is MainActivity.
        navigationController.navigateToNewPost(false)
    }

    internal fun setUserInputEnabled(enabled: Boolean)
    {
        binding.profileViewPager.isUserInputEnabled = enabled
    }

    /**
     * User profiles show their extended display type; all other profiles show their capitalised
     * type. Followers, images and name are set for every profile.
     */
    fun setupProfileUi(profile: Profile) {
        if (profile is UserProfile) {
            setupExtendedDisplayType(profile.extended)
        } else { // With other types than user, just display the profile type
            setupDisplayTypeByProfileType(profile.type)
        }
        setupFollowers(profile.numFollowers)
        setupProfileImages(profile)
        setupProfileName(profile)
    }

    /**
     * Without personal profile data, sharing is offered only on the personal profile.
     */
    fun setToolsOptionOnProfile(profile: Profile) {
        if (isPersonalProfile) setShareButtonInteractable(profile)
        else binding.btnShare.visibility = View.GONE
    }

    private fun setShareButtonInteractable(profile: Profile) {
        binding.btnShare.visibility = View.VISIBLE

        binding.btnShare.setOnClickListener {
            createProfileShareIntent(profile)
        }
    }

    /**
     * A profile found among the personal profile's saved profiles gets sharing with the saved
     * copy, and bond settings are hidden, overriding setToolbarIcons if that ran earlier.
     * Otherwise only a followed band can be shared. For example, a followed artist gets no share
     * button.
     */
    fun setToolsOptionOnProfile(profile: Profile, personalProfile: PersonalProfileModel?) {
        val savedProfileFound: ProfileDataModel? =
            personalProfile?.profiles?.firstOrNull { it.profile.id == profile.id }

        if (savedProfileFound != null)
        {
            setShareButtonInteractable(savedProfileFound.profile)
            binding.btnBondSettings.visibility = View.GONE
        }
        else if (profile.type == "band" && profile.isFollowing == true) {
            setShareButtonInteractable(profile)
        }
        else {
            binding.btnShare.visibility = View.GONE
        }
    }

    private fun setupExtendedDisplayType(extended: ExtendedModel?) {
        if (extended == null) binding.txtExtendedUserDisplayType.visibility = View.GONE
        else {
            // The trailing " | " separates the label from the follower count shown after it.
            binding.txtExtendedUserDisplayType.text = "${extended.displayType} | "
            binding.txtExtendedUserDisplayType.visibility = View.VISIBLE
        }
    }

    private fun setupDisplayTypeByProfileType(type: String)
    {
        var label = type
        // Only the first character changes, using the default locale: "band" becomes "Band", shown
        // as "Band | ".
        if (type.isNotEmpty()) label = type.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.getDefault()
        ) else it.toString() }
        binding.txtExtendedUserDisplayType.text = "$label | "
        binding.txtExtendedUserDisplayType.visibility = View.VISIBLE
    }

    fun setupFollowers(numFollowers: Int?) {
        // A null count leaves the view as the layout set it; otherwise the plural form and the
        // number shown both come from the count.
        numFollowers?.let {
            binding.txtFollowersAmount.visibility = View.VISIBLE
            binding.txtFollowersAmount.text = resources.getQuantityString(R.plurals.plural_followers, it, it)
        }
    }

    fun setupClickFollowers(profile: Profile) {
        binding.txtFollowersAmount.setOnClickListener {
            try {
                // Opens the list in PROFILE display state for this profile's id and type, passing
                // -1 for the two other arguments; any exception from navigation is caught, so the
                // tap then does nothing.
                findNavController().navigate(
                    R.id.shallowProfileListFragment,
                    ShallowProfileListFragmentArgs(
                        ShallowProfileListViewModel.DisplayState.PROFILE,
                        -1,
                        -1,
                        profile.id,
                        profile.type
                    ).toBundle(),
                    navOptions
                )
            } catch (e: Exception) {
            }
        }
    }

    private fun setupProfileImages(profile: Profile) {
        // The first image of each type is used; a null image list leaves both null.
        val avatar = profile.images?.firstOrNull { it.type == "profile" }
        val cover = profile.images?.firstOrNull { it.type == "cover" }

        if (isPersonalProfile) {
            val isDefaultProfile = profile.type == "anonymous"
            // An anonymous personal profile shows no edit buttons; otherwise each edit button
            // appears only while its image has no URL.
            if (isDefaultProfile) {
                binding.btnEditProfilePicture.visibility = View.GONE
                binding.btnEditCoverImage.visibility = View.GONE
            } else {
                binding.btnEditProfilePicture.visibility =
                    if (avatar?.url != null) View.GONE else View.VISIBLE
                binding.btnEditCoverImage.visibility =
                    if (cover?.url != null) View.GONE else View.VISIBLE
            }
        }

        // Loads the 96sq thumbnail, crops it to a circle and falls back to the default avatar
        // drawable if loading fails.
        GlideApp.with(this).asBitmap()
            .load(getThumbnailPath("96sq", avatar?.url))
            .circleCrop()
            .error(R.drawable.avatar)
            .into(binding.imgProfilePicture)

        binding.imgProfilePicture.visibility = View.VISIBLE

        // The cover loads the original-size image and falls back to a bundled background on error.
        GlideApp.with(this)
            .load(getOriginalImagePath(cover?.url))
            .error(R.drawable.background_02)
            .into(binding.imgBgCover)
    }

    private fun setupProfileName(profile: Profile?) {
        // Anonymous profiles always show the anon string, as do a null profile or a null name.
        if (profile?.type == "anonymous") { // Anon profile replace title with anon
            binding.txtProfileName.text = getString(R.string.anon)
            return
        }
        profile?.name?.let { binding.txtProfileName.text = it } ?: run { binding.txtProfileName.text = getString(R.string.anon) }
    }

    fun setupVerified(official: Boolean?) {
        if (official == true) {
            binding.imgVerified.visibility = View.VISIBLE
        } else {
            binding.imgVerified.visibility = View.GONE
        }
    }

    fun showBondSettings(profile: Profile,
                         followingTags: Boolean,
                         taggedPostClicked: ((Boolean) -> Unit)?,
                         unfollowProfile: () -> Unit,
                         reportProfile: () -> Unit,
                         muteProfile: () -> Unit) {
        // The callbacks are passed straight to the sheet, which is shown on the parent fragment
        // manager under the tag "bond-settings".
        BondSettingsSheetDialog(
            profile,
            followingTags,
            taggedPostClicked,
            unfollowProfile,
            reportProfile,
            muteProfile
        ).show(parentFragmentManager, "bond-settings")
    }

    fun handleUnfollowProfile() {
        // Clears the flag to null.
        _unfollowProfile.value = null
    }

    internal fun updateActiveBadge(hasActivities: Boolean)
    {
        // The flag is stored so setActivityBadge can apply it again after the tabs are rebuilt.
        hasNewActivities = hasActivities
        setActivityBadge()
    }

    fun setActivityBadge(){
        // indexOf returns -1 when there is no Activity tab, which equals INVALID_POSITION, so
        // non-personal profiles get no badge; before initTabs, getTabAt also yields null.
        val index = contentCategories.indexOf("Activity")
        val tab = if (index == TabLayout.Tab.INVALID_POSITION) null
                    else binding.profileTabLayout.getTabAt(index)
        // orCreateBadge adds a badge with no number; an existing badge is reused.
        if (hasNewActivities) tab?.orCreateBadge
        else tab?.removeBadge()
    }

    override fun onDestroyView(){
        // The listener is removed while the binding is still valid, before super tears down the
        // view.
        tabListener?.let { binding.profileTabLayout.removeOnTabSelectedListener(it) }
        super.onDestroyView()
    }
}
