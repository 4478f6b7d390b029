/*
 * Shows the profiles held by ExploreOthersViewModel in a paging RecyclerView adapter. An
 * empty-list label, a loading spinner and error display are driven by the view model's LiveData.
 * onCreateView inflates the layout through view binding, and onViewCreated then wires the
 * observers and the adapter, fetching profiles only when none are loaded. Each new list replaces
 * the adapter's whole contents, and a tapped item is passed to navigateProfile with its id and
 * type.
 */
package se.dorvivia.bandbond.ui.main.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.databinding.FragmentProfileListBinding
import se.dorvivia.bandbond.ui.adapters.ProfileListAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_NOT_ADD
import se.dorvivia.bandbond.ui.utils.GlideApp

@AndroidEntryPoint
class ExploreOthersFragment : Hilt_ExploreOthersFragment() {

    private lateinit var binding: FragmentProfileListBinding
    private val viewModel: ExploreOthersViewModel by viewModels()
    lateinit var profileListAdapter: ProfileListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers can be registered before the adapter is assigned because LiveData delivers
        // values only once the view lifecycle is started, which happens after onViewCreated
        // returns.
        initObservers()
        initAdapter()

        // The view model outlives the view, so when the view is recreated an already loaded list
        // is reused instead of being fetched again.
        if (viewModel.otherProfileList.value.isNullOrEmpty()) {
            viewModel.fetchAllOtherProfiles()
        }
    }

    private fun initAdapter() {
        profileListAdapter =
            ProfileListAdapter(
                GlideApp.with(this),
                STATE_CAN_NOT_ADD,
                false,
                ::onItemClicked,
                null,
                null,
                null,
            )
        binding.profileRecyclerList.adapter = profileListAdapter
    }

    fun onItemClicked(shallowProfile: ShallowProfile) {
        navigateProfile(shallowProfile.id, shallowProfile.type)
    }

    private fun initObservers() {
        viewModel.apply {
            otherProfileList.observe(viewLifecycleOwner) {
                // A null value means no result yet, so neither the empty label nor the list is
                // changed.
                if (it != null) {
                    if (it.isEmpty()) {
                        binding.txtListEmpty.visibility = View.VISIBLE
                    } else {
                        binding.txtListEmpty.visibility = View.GONE
                        // Reset the adapter, then submit the new list
                        viewLifecycleOwner.lifecycleScope.launch {
                            profileListAdapter.submitData(PagingData.empty())
                            profileListAdapter.submitData(PagingData.from(it.filterNotNull()))
                        }
                    }
                }
            }

            errorMessage.observe(viewLifecycleOwner) {
                if (it != null) showErrorMessage(it)
            }
            // The spinner is visible exactly while the view model reports true.
            isLoading.observe(viewLifecycleOwner) {
                binding.loadingSpinner.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }
}
