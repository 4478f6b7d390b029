/*
 * Shows an artist's profile and its follow, mute and report actions. On view creation it registers
 * observers and click listeners, then asks the view model to load the artist whose id came in the
 * navigation arguments. The profile UI is built only when the fetch-success LiveData turns true,
 * always from viewModel.artistProfile. User actions go to the view model, and the observers react
 * to the LiveData changes that follow. Each one-shot observer skips null and then calls a matching
 * handle… method on the view model.
 */
package se.dorvivia.bandbond.ui.main.profiles.artistprofile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.DialogEditTextBinding

@AndroidEntryPoint
class ArtistProfileFragment : Hilt_ArtistProfileFragment() {

    private val viewModel by viewModels<ArtistProfileViewModel>()
    private val args: ArtistProfileFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initClickListeners()

        // The fetch runs on every view creation, including a return from the back stack, so the
        // profile is rebuilt each time by the fetchArtistSuccess observer.
        viewModel.fetchArtistById(args.artistId)
    }

    private fun initClickListeners() {
        binding.btnAddBonds.setOnClickListener { view ->
            view.visibility = View.GONE
            viewModel.setFollow()
            sendEventToFirebase("add_bonds", null)
            Toast.makeText(requireContext(), "Following", Toast.LENGTH_SHORT).show()
        }

        binding.btnBondSettings.setOnClickListener {
            // Arguments are passed in order: the profile, false, null, then the callbacks for
            // unfollow, report and mute.
            showBondSettings(
                viewModel.artistProfile,
                false,
                null,
                {
                    unfollowProfile()
                },
                {
                    reportArtistProfile()
                },
                {
                    muteProfile()
                }
            )
        }
    }

    private fun unfollowProfile() {
        sendEventToFirebase("remove_bonds", null)
        viewModel.setUnFollow()
    }

    private fun reportArtistProfile() {
        val binding = DialogEditTextBinding.inflate(layoutInflater)

        AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setTitle(getString(R.string.report_profile_question))
            .setPositiveButton(R.string.report) { _, _ ->
                val reason = binding.edtTxt.text.toString().trim()
                viewModel.reportArtistProfile(reason)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun muteProfile() {
        val relation = viewModel.artistProfile.relation
        
        // A null relation or a null muted flag counts as not muted. Both branches call the same
        // viewModel.muteProfile(), and only the dialog wording differs.
        if (relation != null && relation.muted == true) {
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

    private fun initObservers() {

        currentTab.observe(viewLifecycleOwner) {
            // A null tab is stored as 0, so the next rebuild in initTabs selects the first tab.
            viewModel.lastSelectedTabPos = it ?: 0
        }

        viewModel.reportSuccess.observe(viewLifecycleOwner) { success ->
            success ?: return@observe
            // The toast shows only on true, but the event is consumed in both cases.
            if (success) {
                Toast.makeText(requireContext(), "Profile reported", Toast.LENGTH_SHORT).show()
            }
            viewModel.handleReportSuccess()
        }

        viewModel.fetchArtistSuccess.observe(viewLifecycleOwner) { success ->
            success ?: return@observe
            if (success) {
                currentProfileId = viewModel.currentProfileId
                setupProfileUi(viewModel.artistProfile)
                initCategoryList(viewModel.artistProfile)
                initViewPager(viewModel.artistProfile)
                initTabs(viewModel.artistProfile, viewModel.lastSelectedTabPos)
                setupClickFollowers(viewModel.artistProfile)
                setupVerified(viewModel.artistProfile.official)
                setToolsOptionOnProfile(
                    viewModel.artistProfile,
                    viewModel.getCurrentProfileModel()
                )
            }
            // This runs for both true and false, so the spinner also hides when loading fails.
            viewModel.handleFetchedArtist()
            binding.loadingSpinner.visibility = View.GONE
        }

        unfollowProfile.observe(viewLifecycleOwner) { unfollowProfile ->
            unfollowProfile ?: return@observe
            if (unfollowProfile) {
                viewModel.setUnFollow()
            }
            // The flag is inverted: when unfollowProfile is true, setToolbarIcons gets false,
            // which matches the isFollowing value passed at 148.
            setToolbarIcons(
                !unfollowProfile,
                viewModel.artistProfile
            )
            handleUnfollowProfile()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message ?: return@observe
            showErrorMessage(message)
            viewModel.handleErrorMessage()
        }

        viewModel.isFollowing.observe(viewLifecycleOwner) {
            it ?: return@observe
            setToolbarIcons(it, viewModel.artistProfile)
            // The follower count is redrawn on each follow-state change, read from
            // artistProfile.numFollowers.
            setupFollowers(viewModel.artistProfile.numFollowers)
        }

    }

}
