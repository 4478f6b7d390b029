/*
 * Shows another user's profile: on view creation it registers LiveData observers, wires the follow
 * and bond-settings buttons, then asks the view model to fetch the user whose id came in the
 * navigation arguments. When the fetch reports true, the fragment builds the header, category
 * list, pager, tabs, follower count and link chips from viewModel.userProfile. The report, fetch
 * and error values are skipped while null and handed back to the view model through its matching
 * handle call once consumed. Follow, unfollow, report and mute all go through the view model, with
 * a confirmation dialog before report and mute.
 */
package se.dorvivia.bandbond.ui.main.profiles.userprofile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.profiles.Header
import se.dorvivia.bandbond.databinding.DialogEditTextBinding

@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment() {

    /**
     * Fragment-scoped, so the loaded profile and the last selected tab position outlive a
     * re-created view.
     */
    private val viewModel: UserProfileViewModel by viewModels()

    /**
     * The userId argument is the only input used to load the profile.
     */
    private val args: UserProfileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the fetch at the end of this method.
        initObservers()

        initClickListeners()

        viewModel.fetchUserById(args.userId)
    }

    private fun initClickListeners() {
        binding.btnAddBonds.setOnClickListener {
            // The button is hidden at once instead of waiting for isFollowing; that observer then
            // redraws the toolbar icons and follower count.
            it.visibility = View.GONE
            viewModel.setFollow()
            sendEventToFirebase("add_bonds", null)
            Toast.makeText(requireContext(), "Following", Toast.LENGTH_SHORT).show()
        }
        binding.btnBondSettings.setOnClickListener {
            // The three local functions are handed over as callbacks for the settings menu.
            showBondSettings(
                viewModel.userProfile,
                false,
                null,
                ::unfollowProfile,
                ::reportUserProfile,
                ::muteProfile
            )
        }
    }

    /**
     * This function is separate from the base-class unfollowProfile LiveData observed in
     * initObservers, which shares its name.
     */
    private fun unfollowProfile() {
        sendEventToFirebase("remove_bonds", null)
        viewModel.setUnFollow()
    }

    private fun reportUserProfile() {
        val dialogBinding = DialogEditTextBinding.inflate(layoutInflater)
        val dialog =
            AlertDialog.Builder(requireContext())
                .setView(dialogBinding.root)
                .setTitle(getString(R.string.report_profile_question))
                .setPositiveButton(R.string.report) { _, _ ->
                    val comment = dialogBinding.edtTxt.text.toString().trim()
                    // The comment is trimmed and is still sent when it ends up empty.
                    viewModel.reportUserProfile(comment)
                }
                .setNegativeButton(R.string.cancel, null)
        dialog.show()
    }

    private fun muteProfile() {
        // Null and false relations both take the mute branch. Both branches call the same
        // muteProfile, so only the dialog wording differs.
        if (viewModel.userProfile.relation?.muted == true) {
            val dialog =
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.mute_unmute_title))
                    .setMessage(getString(R.string.mute_unmute_message))
                    .setPositiveButton(getString(R.string.ok)) { _, _ ->
                        viewModel.muteProfile()
                    }
                    .setNegativeButton(getString(R.string.cancel), null)
            dialog.show()
        } else {
            val dialog =
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.mute_title))
                    .setMessage(getString(R.string.mute_message))
                    .setPositiveButton(getString(R.string.mute)) { _, _ ->
                        viewModel.muteProfile()
                    }
                    .setNegativeButton(getString(R.string.cancel), null)
            dialog.show()
        }
    }

    private fun initObservers() {
        currentTab.observe(viewLifecycleOwner) {
            // A null tab position falls back to 0. It is kept in the view model so initTabs can
            // restore it after a refetch.
            viewModel.lastSelectedTabPos = it ?: 0
        }
        viewModel.reportSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                // False shows no toast but is still acknowledged below.
                if (it) {
                    Toast.makeText(requireContext(), "Profile reported", Toast.LENGTH_SHORT).show()
                }
                viewModel.handleReportSuccess()
            }
        }
        viewModel.fetchUserSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    // The profile id is copied to the base class before any of the UI setup that
                    // follows.
                    currentProfileId = viewModel.currentProfileId
                    setupProfileUi(viewModel.userProfile)
                    setupVerified(viewModel.userProfile.official)
                    initCategoryList(viewModel.userProfile)
                    initViewPager(viewModel.userProfile)
                    initTabs(viewModel.userProfile, viewModel.lastSelectedTabPos)
                    setupClickFollowers(viewModel.userProfile)
                    setupHeaderLinks(viewModel.userProfile.header)
                }
                // The spinner is hidden after both success and failure.
                viewModel.handleFetchedUser()
                binding.loadingSpinner.visibility = View.GONE
            }
        }

        unfollowProfile.observe(viewLifecycleOwner) {
            if (it != null) {
                // True means the unfollow was confirmed, so the toolbar is drawn as not following.
                // False keeps it drawn as following.
                if (it) {
                    viewModel.setUnFollow()
                }
                setToolbarIcons(!it, viewModel.userProfile)
                handleUnfollowProfile()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        }
        viewModel.isFollowing.observe(viewLifecycleOwner) {
            if (it != null) {
                // The follower count is redrawn on every change of follow state.
                setToolbarIcons(it, viewModel.userProfile)
                setupFollowers(viewModel.userProfile.numFollowers)
            }
        }
    }

    private fun setupHeaderLinks(header: Header?) {
        // Matching on the list size, two links show chip1 and chip2 with links[0] and links[1] and
        // hide chip3. A null header, null links, an empty list or more than three links all reach
        // else and hide every chip.
        when (header?.links?.size) {
            1 -> {
                binding.chip1.visibility = View.VISIBLE
                binding.chip2.visibility = View.GONE
                binding.chip3.visibility = View.GONE
                binding.chip1.text = header.links[0].title
                binding.chip1.setOnClickListener {
                    // Each chip opens its URL with the same "web" type.
                    openExternalLink("web", header.links[0].url)
                }
            }
            2 -> {
                binding.chip1.visibility = View.VISIBLE
                binding.chip2.visibility = View.VISIBLE
                binding.chip3.visibility = View.GONE
                binding.chip1.text = header.links[0].title
                binding.chip1.setOnClickListener {
                    openExternalLink("web", header.links[0].url)
                }
                binding.chip2.text = header.links[1].title
                binding.chip2.setOnClickListener {
                    openExternalLink("web", header.links[1].url)
                }
            }
            3 -> {
                binding.chip1.visibility = View.VISIBLE
                binding.chip2.visibility = View.VISIBLE
                binding.chip3.visibility = View.VISIBLE
                binding.chip1.text = header.links[0].title
                binding.chip1.setOnClickListener {
                    openExternalLink("web", header.links[0].url)
                }
                binding.chip2.text = header.links[1].title
                binding.chip2.setOnClickListener {
                    openExternalLink("web", header.links[1].url)
                }
                binding.chip3.text = header.links[2].title
                binding.chip3.setOnClickListener {
                    openExternalLink("web", header.links[2].url)
                }
            }
            else -> {
                binding.chip1.visibility = View.GONE
                binding.chip2.visibility = View.GONE
                binding.chip3.visibility = View.GONE
            }
        }
    }
}
