/*
 * Shows the user's own profile screen on top of an inherited profile base fragment, and switches
 * the layout between an anonymous visitor and a real profile. Once the view exists, the view model
 * is asked for the active profile. Its actingProfile LiveData then decides which setup path runs,
 * while an errorMessage together with the errorFetchingProfile flag falls back to an anonymous
 * layout. Flags that the base reads (hasNewActivities, isPersonalProfile) are set before the
 * matching super calls. Long-press dialogs and the profile picker send actions to the view model,
 * and its results come back through the same observers.
 */
package se.dorvivia.bandbond.ui.main.personalprofile

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.AnonProfile
import se.dorvivia.bandbond.ui.utils.dialogs.SelectProfileSheetDialog
import se.dorvivia.bandbond.utils.dpToPx
import timber.log.Timber

/**
 * The class extends the Hilt-generated Hilt_ class directly; binding, playerViewController,
 * currentTab, currentContentFragment and the init helpers used below are all inherited through it.
 */
@AndroidEntryPoint
class PersonalProfileFragment : Hilt_PersonalProfileFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so errorFetchingProfile and
     * lastSelectedTabPos outlive a view recreation while the fragment stays.
     */
    private val viewModel: PersonalProfileViewModel by viewModels()

    /**
     * The arguments are read lazily from the fragment arguments; they are first touched in
     * onCreate.
     */
    private val args: PersonalProfileFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Pass the newActivities navigation argument on to the base fragment.
        super.hasNewActivities = args.newActivities
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets set personalProfile to true in this fragment
        super.isPersonalProfile = true
        // Called after isPersonalProfile is set so the base fragment builds its views with the flag
        // already true.
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        // The fetch starts only after every observer is attached, so the resulting profile or
        // error reaches a registered observer.
        viewModel.getActiveUserProfile()
    }

    private fun initObservers() {
        // Every non-null message hides the spinner; the anonymous fallback is built only when the
        // view model has flagged a profile fetch failure.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let {
                showErrorMessage(it)
                binding.loadingSpinner.visibility = View.GONE
                viewModel.handleErrorMessage()

                // If we fail to fetch the profile we set up viewPager and categoryList
                // as anonymous user.
                if (viewModel.errorFetchingProfile) {
                    // The AnonProfile with id -1 is built locally and used only for view setup.
                    // The flag is cleared afterwards so that a later, unrelated error does not
                    // rebuild the pager and tabs.
                    val anonProfile = AnonProfile(-1)
                    initViewPager(anonProfile)
                    // This path uses the settings-only list, whereas the actingProfile path uses
                    // initPersonalProfileCategoryList.
                    initSettingsOnlyCategoryList()
                    initTabs(anonProfile, viewModel.lastSelectedTabPos)
                    viewModel.errorFetchingProfile = false
                }
            }
        }

        // Every emission, including one caused by changeActingProfile, rebuilds the category list
        // and the whole layout. A type of exactly "anonymous" picks the anonymous layout; any
        // other type picks the owner layout.
        viewModel.actingProfile.observe(viewLifecycleOwner) {
            it?.let {
                binding.loadingSpinner.visibility = View.GONE
                initPersonalProfileCategoryList()
                Timber.d("acting profile changed: ${it.type}")

                if (it.type == "anonymous") {
                    setupViewAsAnon(it)
                } else {
                    setupViewAsProfile(it)
                }

                setActivityBadge()
            }
        }

        currentContentFragment.observe(viewLifecycleOwner) {
            it?.let { contentFragmentTitle ->
                // Lets hide add to bonds button
                binding.btnAddToMyBonds.visibility = View.GONE

                // Lets always reset the player position.
                playerViewController.resetPlayerPosition()

                // Lets show add to bond button if my bonds tab is open.
                if (contentFragmentTitle == "My Bonds") {
                    binding.btnAddToMyBonds.visibility = View.VISIBLE
                    // toInt drops any fractional pixels before the player is shifted upward to
                    // make room for the button.
                    val distanceYFromTop = dpToPx(116)
                    playerViewController.movePlayerUp(distanceYFromTop.toInt())

                    // The listener is reassigned each time My Bonds opens; setOnClickListener
                    // replaces the previous one, so the button never has more than one listener.
                    binding.btnAddToMyBonds.setOnClickListener {
                        val action =
                            PersonalProfileFragmentDirections.actionPersonalProfileFragmentToAddBondsFragment()
                        // navigate throws when the action is not valid from the current
                        // destination, for example after a fast double tap; the exception is
                        // caught and the tap is ignored.
                        try {
                            findNavController().navigate(action)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        currentTab.observe(viewLifecycleOwner) {
            // Storing the tab index in the view model lets initTabs reopen the same tab after a
            // profile switch or an error fallback.
            it?.let { viewModel.lastSelectedTabPos = it }
        }

        viewModel.removeProfileImagesSuccess.observe(viewLifecycleOwner) { success ->
            success?.let {
                // The UI is redrawn from the cached acting profile; the success flag is handled
                // only when such a profile exists.
                if (it) {
                    // Refresh the profile UI with the current acting profile.
                    viewModel.actingProfile.value?.let { profile ->
                        setupProfileUi(profile)
                        viewModel.handleRemoveProfileImagesSuccess()
                    }
                }
            }
        }
    }

    /**
     * The login entry points are shown, share is hidden and the follower text is fixed at zero.
     * Pager and tabs are built before setupProfileUi.
     */
    private fun setupViewAsAnon(anonProfile: Profile) {
        binding.loginWrapper.visibility = View.VISIBLE
        binding.btnCreateAccount.visibility = View.VISIBLE
        binding.txtFollowersAmount.text = "0 followers"
        binding.btnShare.visibility = View.GONE

        binding.loginWrapper.setOnClickListener {
            val action =
                PersonalProfileFragmentDirections.actionPersonalProfileFragmentToSignInFragment()
            try {
                findNavController().navigate(action)
            } catch (e: Exception) {
            }
        }

        binding.btnCreateAccount.setOnClickListener {
            val action =
                PersonalProfileFragmentDirections.actionPersonalProfileFragmentToSignUpFragment(
                    ""
                )
            try {
                findNavController().navigate(action)
            } catch (e: Exception) {
            }
        }


        initViewPager(anonProfile)
        initTabs(anonProfile, viewModel.lastSelectedTabPos)
        setupProfileUi(anonProfile)
    }

    /**
     * The owner layout shows the image edit buttons. setupClickFollowers and
     * setToolsOptionOnProfile are inherited helpers that receive the same profile.
     */
    private fun setupViewAsProfile(profile: Profile) {
        binding.loginWrapper.visibility = View.GONE
        binding.btnCreateAccount.visibility = View.GONE
        binding.btnEditCoverImage.visibility = View.VISIBLE
        binding.btnEditProfilePicture.visibility = View.VISIBLE

        setupProfileUi(profile)
        setProfileSelectionButton()
        initViewPager(profile)
        initTabs(profile, viewModel.lastSelectedTabPos)
        initClickListeners()
        setupClickFollowers(profile)
        setToolsOptionOnProfile(profile)

        Timber.d("set up view as profile")
    }

    /**
     * The selector appears only when the user owns more than one profile and at least one profile
     * other than the acting one grants admin or posting rights.
     */
    private fun setProfileSelectionButton() {
        viewModel.personalProfile.value?.let { user ->
            if (user.profiles.size > 1) {
                binding.spinnerUserProfileSelection.visibility = View.VISIBLE
                viewModel.actingProfile.value?.let {
                    binding.spinnerUserProfileSelection.text = it.name
                } ?: {
                    binding.spinnerUserProfileSelection.visibility = View.GONE
                }()

                // For example, with profiles [A acting, B posting=true] this passes, so the
                // selector stays visible with a click handler attached.
                if (!hasProfileWithRights(user)) {
                    binding.spinnerUserProfileSelection.visibility = View.GONE
                    return
                }

                binding.spinnerUserProfileSelection.setOnClickListener {
                    viewModel.personalProfile.value?.let {
                        // The dialog receives the user captured above, not the value just re-read;
                        // onProfileSelected is passed as a function reference.
                        SelectProfileSheetDialog(
                            user,
                            ::onProfileSelected,
                            viewModel.actingProfile.value
                        )
                            .show(parentFragmentManager, "select-profile")
                    }
                }
            } else {
                binding.spinnerUserProfileSelection.visibility = View.GONE
            }

        } ?: {
            binding.spinnerUserProfileSelection.visibility = View.GONE
        }()
    }

    /**
     * The acting profile is skipped, so its own rights never count. For example, [A acting admin,
     * B rights null] returns false and the selector is hidden despite two profiles.
     */
    private fun hasProfileWithRights(user: PersonalProfileModel): Boolean {
        user.profiles.forEach { userProfile ->
            if (viewModel.actingProfile.value?.id == userProfile.profile.id) {
                // return@forEach ends only this element's lambda, so it works like continue.
                return@forEach
            } else {
                if (userProfile.rights?.admin == true || userProfile.rights?.posting == true) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A tap opens the gallery and a long press opens the options dialog; returning true consumes
     * the long press so no click follows it.
     */
    private fun initClickListeners() {
        binding.imgBgCover.setOnClickListener {
            navigateToGallery("cover")
        }

        binding.imgProfilePicture.setOnClickListener {
            navigateToGallery("profile")
        }

        binding.imgProfilePicture.setOnLongClickListener {
            showOptionProfileImage("profile")
            true
        }

        binding.imgBgCover.setOnLongClickListener {
            showOptionProfileImage("cover")
            true
        }
    }

    private fun navigateToGallery(type: String) {
        // The "profile-type" key carries "cover" or "profile"; the destination is reached by its
        // id with a slide-up enter animation.
        val args = Bundle().apply {
            putString("profile-type", type)
        }

        val animAndPopUpTo =
            NavOptions.Builder()
                .setEnterAnim(R.anim.dialog_slide_up)
                .setExitAnim(R.anim.hold)
                .build()

        try {
            findNavController()
                .navigate(
                    R.id.galleryFragment,
                    args,
                    animAndPopUpTo
                )
        } catch (e: Exception) {
        }
    }

    private fun showOptionProfileImage(imgType: String) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        // Inflating with a null root means the root layout params from the XML are not applied
        // before the dialog hosts the view.
        val view = layoutInflater.inflate(R.layout.dialog_update_profile_images, null)
        builder.setView(view)

        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
        // The title is built from the type, for example "Change cover image".
        txtTitle.text = "Change $imgType image"

        val dialog = builder.create()

        val btnUpdate = view.findViewById<Button>(R.id.btnUpdate)

        btnUpdate.setOnClickListener {
            navigateToGallery(imgType)
            dialog.dismiss()
        }

        val btnRemove = view.findViewById<Button>(R.id.btnRemove)

        btnRemove.setOnClickListener {
            // The outcome comes back through removeProfileImagesSuccess, which is observed in
            // initObservers.
            viewModel.removeImage(imgType)
            dialog.dismiss()
        }

        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * This is the callback given to SelectProfileSheetDialog; the new profile arrives through the
     * actingProfile observer, which redraws the screen.
     */
    private fun onProfileSelected(profileId: Long) {
        viewModel.changeActingProfile(profileId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the upward shift made for My Bonds and hides the player once this screen's
        // view is gone.
        playerViewController.resetPlayerPosition()
        playerViewController.hidePlayer()
    }
}
