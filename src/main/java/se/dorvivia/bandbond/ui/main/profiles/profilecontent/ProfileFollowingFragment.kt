/*
 * Shows the shallow profiles linked to a profile. The profile arrives through the fragment
 * arguments set by newInstance, and onAttach reads it back. Once the view exists, the fragment
 * asks ProfileFollowingViewModel to fetch the list and observes that view model's two LiveData
 * values. Error text is passed to showErrorMessage and then cleared in the view model. A received
 * list is written to the debug log.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.databinding.FragmentProfileListBinding
import timber.log.Timber

@AndroidEntryPoint
class ProfileFollowingFragment : Hilt_ProfileFollowingFragment() {
    private lateinit var binding: FragmentProfileListBinding
    private var profile: Profile? = null

    private val viewModel by viewModels<ProfileFollowingViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs in onAttach, so the profile is set before onViewCreated starts the fetch.
        profile = arguments?.get(PROFILE) as Profile
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initAdapter()
        initObservers()

        // With no profile, no fetch starts and a short toast is shown instead.
        profile?.let { viewModel.fetchFollowingProfilesFor(it) }
            ?: Toast.makeText(requireContext(), "Profile is null, please try again", Toast.LENGTH_SHORT).show()

    }

    private fun initObservers() {
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                showErrorMessage(it)
                // Clearing the message after it is shown stops LiveData from handing the same
                // message again to the observer of a recreated view.
                viewModel.handleErrorMessage()
            }
        }

        viewModel.shallowProfileList.observe(viewLifecycleOwner) {
            it?.let { shallowProfileList ->
                Timber.d(shallowProfileList.toString())
            }
        }
    }

    private fun initAdapter() {

    }

    /**
     * Passes the item's id and type on to navigateProfile.
     */
    fun onItemClicked(shallowProfile: ShallowProfile) {
        navigateProfile(shallowProfile.id, shallowProfile.type)
    }

    companion object {
        private const val PROFILE = "profile"
        /**
         * Stores the profile under PROFILE, the key that onAttach reads back.
         */
        fun newInstance(profile: Profile) = ProfileFollowingFragment().apply {
            arguments = bundleOf(PROFILE to profile)
        }
    }
}
