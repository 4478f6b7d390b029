/*
 * Shows a band's profile screen. On view creation it registers LiveData observers and click
 * listeners, then asks the view model to fetch the band named by the navigation argument. When the
 * fetch result arrives, the header, categories, pager, tabs and follower controls are all built
 * from the view model's bandProfile, so they depend on the fetch having stored it first. Each
 * one-shot result (report, fetch, error, tag follow) is acted on and then passed back to the
 * matching handle method, and observers skip null values. Follow, unfollow, report and mute
 * actions are confirmed through dialogs where needed and then handed to the view model.
 */
package se.dorvivia.bandbond.ui.main.profiles.bandprofile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.databinding.DialogEditTextBinding
import se.dorvivia.bandbond.ui.utils.STATE_DELETE_BAND
import se.dorvivia.bandbond.ui.utils.STATE_DELETE_MEMBERS

@AndroidEntryPoint
class BandProfileFragment : Hilt_BandProfileFragment() {

    /**
     * Scoped to this fragment, so bandProfile, follow state and the last selected tab outlive a
     * recreated view.
     */
    private val viewModel by viewModels<BandProfileViewModel>()
    /**
     * Parsed lazily from the fragment's arguments through BandProfileFragmentArgs.fromBundle,
     * which throws if bandId is absent.
     */
    private val args by navArgs<BandProfileFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initClickListeners()

        // Runs each time the view is created, for example when returning from the back stack, so
        // the UI is rebuilt from a new fetch.
        viewModel.fetchBandById(args.bandId)
    }

    private fun initObservers() {
        currentTab.observe(viewLifecycleOwner) {
            // A null tab position is stored as 0, the first tab, and is passed to initTabs on the
            // next successful fetch to restore the selection.
            viewModel.lastSelectedTabPos = it ?: 0
        }

        viewModel.reportSuccess.observe(viewLifecycleOwner) { success ->
            success?.let {
                // A false result shows nothing, but handleReportSuccess is still called for both
                // true and false.
                if (success) {
                    Toast.makeText(requireContext(), "Profile reported", Toast.LENGTH_SHORT).show()
                }
                viewModel.handleReportSuccess()
            }
        }

        viewModel.fetchBandSuccess.observe(viewLifecycleOwner) {
            it?.let { success ->
                if (success) {
                    // IllegalStateException is what requireContext throws once the fragment is
                    // detached, so a late fetch result is caught here instead of ending the
                    // screen.
                    try {
                        // Copied before the UI below is built.
                        currentProfileId = viewModel.currentProfileId

                        setupProfileUi()

                        initCategoryList(viewModel.bandProfile!!)
                        initViewPager(viewModel.bandProfile!!)
                        initTabs(viewModel.bandProfile!!, viewModel.lastSelectedTabPos)
                        setupClickFollowers(viewModel.bandProfile!!)

                        // Also run again from the isFollowing observer, so the tools options
                        // follow the current follow state.
                        setToolsOptionOnProfile(viewModel.bandProfile!!, viewModel.getPersonalProfileModel())
                    } catch (e: java.lang.IllegalStateException) {
                        // requireContext would throw again if the fragment is no longer added.
                        if (isAdded) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Toast.makeText(requireContext(), "Could not load this profile", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // Runs for both true and false, so the spinner is hidden whether or not the fetch
                // succeeded.
                viewModel.handleFetchedBand()
                binding.loadingSpinner.visibility = View.GONE
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        }

        viewModel.isFollowing.observe(viewLifecycleOwner) {
            // A change in follow state refreshes toolbar icons, the follower count and tools
            // options together, all read from bandProfile.
            it?.let { isFollowing ->
                setToolbarIcons(isFollowing, viewModel.bandProfile!!)
                setupFollowers(viewModel.bandProfile!!.numFollowers)
                setToolsOptionOnProfile(viewModel.bandProfile!!, viewModel.getPersonalProfileModel())
            }
        }

        deleteState.observe(viewLifecycleOwner) {
            // Both states log the same event and differ only in the flag given to setUnFollow:
            // true for members, false for the band; handleDeleteBandState runs for any non-null
            // value, including one that matches neither constant.
            it?.let { deleteState ->
                when (deleteState) {
                    STATE_DELETE_MEMBERS -> {
                        sendEventToFirebase("remove_bonds", null)
                        viewModel.setUnFollow(true)
                    }
                    STATE_DELETE_BAND -> {
                        sendEventToFirebase("remove_bonds", null)
                        viewModel.setUnFollow(false)
                    }
                }

                handleDeleteBandState()
            }
        }

        viewModel.isFollowingTags.observe(viewLifecycleOwner) {
            it?.let { isFollowing ->
                val text = when (isFollowing) {
                    true -> "You are now following tagged posts"
                    false -> "You are now unfollowing tagged posts"
                }
                Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
                viewModel.handleFollowTagsSuccess()
            }
        }
    }

    private fun initClickListeners() {
        // The button is hidden and the toast shown right away, without waiting for setFollow to
        // report a result.
        binding.btnAddBonds.setOnClickListener {
            it.visibility = View.GONE
            viewModel.setFollow()
            sendEventToFirebase("add_bonds", null)
            Toast.makeText(requireContext(), "Following", Toast.LENGTH_SHORT).show()
        }

        binding.btnBondSettings.setOnClickListener {
            // The four callbacks are method references to this fragment, so the settings sheet
            // acts through the same view model calls as the rest of the screen.
            showBondSettings(
                viewModel.bandProfile!!,
                viewModel.followingTags,
                this::taggedPostClicked,
                this::unfollowBand,
                this::reportBandProfile,
                this::muteProfile
            )
        }
    }

    private fun taggedPostClicked(follow: Boolean) {
        // true follows tagged posts and false unfollows; the outcome comes back through
        // isFollowingTags.
        viewModel.setFollowTags(follow)
    }

    private fun unfollowBand() {
        showUnFollowBandDialog(viewModel.bandProfile!!.name)
    }

    private fun reportBandProfile() {
        // Inflated on every call, so each dialog gets a new, empty text field.
        val dialogBinding = DialogEditTextBinding.inflate(layoutInflater)

        AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setTitle(getString(R.string.report_profile_question))
            .setPositiveButton(R.string.report) { _, _ ->
                viewModel.reportBandProfile(dialogBinding.edtTxt.text.toString().trim())
            }.setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun muteProfile() {
        // A null relation or muted flag counts as not muted; both branches call the same
        // muteProfile, and only the dialog wording differs.
        if (viewModel.bandProfile?.relation?.muted == true) {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.mute_unmute_title))
                .setMessage(getString(R.string.mute_unmute_message))
                .setPositiveButton(getString(R.string.ok)) { _, _ -> viewModel.muteProfile() }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.mute_title))
                .setMessage(getString(R.string.mute_message))
                .setPositiveButton(getString(R.string.mute)) { _, _ -> viewModel.muteProfile() }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
    }

    private fun setupProfileUi() {
        // Calls the superclass version with the profile; this private method takes no arguments
        // and adds the verified badge and song preview.
        super.setupProfileUi(viewModel.bandProfile!!)

        setupVerified(viewModel.bandProfile!!.official)
        // The safe call passes null when there is no profile, which hides the play button.
        setupSongPreview(viewModel.bandProfile?.songPreview)
    }

    private fun setupSongPreview(songPreview: SongPreview?) {
        if (songPreview == null) {
            binding.profilePlayButton.visibility = View.GONE
        } else {
            // A null or blank url, such as "  ", hides the button just like a missing preview.
            if (songPreview.url.isNullOrBlank()) {
                binding.profilePlayButton.visibility = View.GONE
            } else {
                binding.profilePlayButton.visibility = View.VISIBLE
                // The band id and name are read at click time, while songPreview is the one
                // captured when the listener was set.
                binding.profilePlayButton.setOnClickListener {
                    mainViewModel.setSongPreview(
                        viewModel.bandProfile!!.id,
                        viewModel.bandProfile!!.name,
                        songPreview
                    )
                }
            }
        }
    }

}
