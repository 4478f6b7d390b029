/*
 * Shows a bottom sheet listing the user's profiles that hold posting or admin rights, and reports
 * the id of the one the user taps. onViewCreated builds the adapter first. setData then filters
 * user.profiles and converts each kept profile to a shallow profile inside the matching cell
 * model. It marks the acting profile and submits the list as one PagingData. A tap reaches
 * onItemClicked, which hands the id to the caller's callback and then dismisses the sheet.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.databinding.FragmentSelectProfileListBinding
import se.dorvivia.bandbond.ui.adapters.ProfileListAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_PROFILE_SELECTION
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.convertProfileToShallowProfile

/**
 * The user supplies the candidate profiles and onItemClick receives the chosen profile's id. When
 * actingProfile is null, no row is marked.
 */
class SelectProfileSheetDialog(
    private val user: PersonalProfileModel,
    private val onItemClick: (clickedItem: Long) -> Unit,
    private val actingProfile: Profile?
) : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentSelectProfileListBinding
    private lateinit var profileListAdapter: ProfileListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why the theme is applied in
        // onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectProfileListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initAdapter has to run before setData, because setData submits to the lateinit
        // profileListAdapter, which would throw if it were not yet assigned.
        initAdapter()
        setData()
    }

    private fun initAdapter() {
        // Rows use the profile-selection state, and taps go to onItemClicked; the last three
        // arguments are passed as null.
        profileListAdapter = ProfileListAdapter(
            GlideApp.with(requireContext()),
            STATE_PROFILE_SELECTION,
            true,
            ::onItemClicked,
            null,
            null,
            null,
        )
        binding.profileRecyclerView.adapter = profileListAdapter
    }

    private fun setData() {
        val profiles: MutableList<ProfileCellUiModel> = mutableListOf()
        for (profile in user.profiles) {
            // A null rights object or flag compares unequal to true, so such a profile is skipped;
            // admin alone is enough to list it.
            if (profile.rights?.posting == true || profile.rights?.admin == true) {
                // Types other than these three strings add nothing, and neither does a null
                // conversion result. Each cast throws if the converter returns a different
                // subtype.
                when (profile.profile.type) {
                    "user" -> {
                        convertProfileToShallowProfile(profile.profile)?.let {
                            profiles.add(
                                ProfileCellUiModel.User(it as ShallowUserProfile)
                            )
                        }
                    }
                    "artist" -> {
                        convertProfileToShallowProfile(profile.profile)?.let {
                            profiles.add(
                                ProfileCellUiModel.Artist(it as ShallowArtistProfile)
                            )
                        }
                    }
                    "band" -> {
                        convertProfileToShallowProfile(profile.profile)?.let {
                            profiles.add(
                                ProfileCellUiModel.Band(it as ShallowBandProfile)
                            )
                        }
                    }
                }
                // Flag the profile that matches the acting profile
                profiles.map {
                    // A row's isFollowing becomes true only when its id equals actingProfile.id,
                    // and false for every row when actingProfile is null. For example, with acting
                    // id 7 and rows 3 and 7, only the second row is set.
                    when (it) {
                        is ProfileCellUiModel.User -> it.userProfile.isFollowing =
                            actingProfile?.let { acting -> it.userProfile.id == acting.id } ?: false
                        is ProfileCellUiModel.Artist -> it.member.isFollowing =
                            actingProfile?.let { acting -> it.member.id == acting.id } ?: false
                        is ProfileCellUiModel.Band -> it.band.isFollowing =
                            actingProfile?.let { acting -> it.band.id == acting.id } ?: false
                        else -> false
                    }
                }
            }
        }

        // Submit profiles to adapter
        lifecycleScope.launch {
            // submitData suspends, so it runs in the fragment's lifecycleScope; PagingData.from
            // wraps the in-memory list as a single static page.
            profileListAdapter.submitData(PagingData.from(profiles))
        }
    }

    /**
     * Only the clicked profile's id is passed to the caller, and the sheet closes right after the
     * callback returns.
     */
    private fun onItemClicked(clickedItem: ShallowProfile) {
        onItemClick(clickedItem.id)
        dismiss()
    }
}
