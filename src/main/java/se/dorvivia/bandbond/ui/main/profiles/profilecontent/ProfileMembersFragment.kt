/*
 * Lists a band's members and opens a member's profile when one is tapped. newInstance stores the
 * profile as a BandProfile in the arguments, and onCreateView reads it back. onViewCreated then
 * builds a BasicListAdapter over the band's members for the recycler list. Taps come back through
 * onItemClick.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.data.domain.models.profiles.BasicMember
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.databinding.FragmentProfileListBinding
import se.dorvivia.bandbond.ui.adapters.BasicListAdapter

@AndroidEntryPoint
class ProfileMembersFragment : Hilt_ProfileMembersFragment() {

    private lateinit var bindings: FragmentProfileListBinding
    lateinit var profile: Profile

    private lateinit var profileAdapter: BasicListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = FragmentProfileListBinding.inflate(inflater, container, false)
        // The profile is read before the view is returned, so initAdapter in onViewCreated finds
        // it set.
        profile = arguments?.get(PROFILE) as BandProfile
        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
    }

    private fun initAdapter() {
        // This guard leaves the list without an adapter if profile was never assigned.
        if (this::profile.isInitialized) {
            profileAdapter = BasicListAdapter(
                (profile as BandProfile).members,
                ::onItemClick
            )

            bindings.profileRecyclerList.adapter = profileAdapter
        }
    }

    /**
     * Items that are not BasicMember are ignored. Members always open as "artist" profiles.
     */
    internal fun onItemClick(basicMember: Any) {
        if (basicMember is BasicMember)
            navigateProfile(basicMember.id, "artist")
    }

    private fun onAddClick(basicMember: BasicMember) {

    }

    companion object {
        private const val PROFILE = "profile"

        fun newInstance(profile: Profile) = ProfileMembersFragment().apply {
            // Because of this cast, only a BandProfile can be passed in; any other Profile throws
            // ClassCastException here.
            arguments = bundleOf(PROFILE to profile as BandProfile)
        }
    }
}
