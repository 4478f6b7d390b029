/*
 * Shows a profile's events as a list, or a no-events text when the list is empty. newInstance puts
 * the profile id and whether it is a band into the arguments, and onCreateView copies both into
 * the view model before anything reads them. Errors reach one display path, showErrorMessage, from
 * two sources: the view model's errorMessage and the adapter's load states. initAdapter must run
 * before initObservers, because the events observer calls submitData on the lateinit eventAdapter.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.databinding.FragmentProfileEventsBinding
import se.dorvivia.bandbond.ui.adapters.ProfileEventPagingDataAdapter
import se.dorvivia.bandbond.ui.utils.GlideApp
import timber.log.Timber

@AndroidEntryPoint
class ProfileEventsFragment: Hilt_ProfileEventsFragment() {

    companion object {
        private const val IS_BAND = "is-band"
        private const val PROFILE_ID = "profile-id"

        /**
         * The flag is true only for a BandProfile; every other Profile is treated as a user when
         * events are fetched.
         */
        fun newInstance(profile: Profile) =
            ProfileEventsFragment().apply {
                arguments = bundleOf(PROFILE_ID to profile.id, IS_BAND to (profile is BandProfile))
            }
    }

    private val viewModel: ProfileEventsViewModel by viewModels()

    private lateinit var binding: FragmentProfileEventsBinding
    lateinit var eventAdapter: ProfileEventPagingDataAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = FragmentProfileEventsBinding.inflate(inflater, container, false)
        // The -1 default applies only when arguments is null; Bundle.getLong returns 0 for a
        // missing key.
        viewModel.profileId = arguments?.getLong(PROFILE_ID) ?: -1L
        viewModel.isBand = arguments?.getBoolean(IS_BAND) ?: false

        initAdapter()
        initObservers()
         loadEventData()

        return binding.root
    }

    private fun initAdapter() {
        eventAdapter = ProfileEventPagingDataAdapter(::onItemClicked, GlideApp.with(this)).apply {
            // While refresh is Loading, no error is reported. Otherwise prepend wins over append,
            // and append wins over refresh. For example, with refresh NotLoading and append Error,
            // the append error's message is shown.
            this.addLoadStateListener { loadState ->
                val errState =
                    if (loadState.refresh is LoadState.Loading ) null else
                        when {
                            loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                            loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                            loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                            else -> null
                        }
                errState?.let {
                    // A Throwable with a null message still produces visible text.
                    showErrorMessage(it.error.message ?: "Unknown error")
                }
            }
        }
        binding.bandEventList.adapter =  eventAdapter
    }


    private fun loadEventData(){
        // A fetch happens only when events hold no list or an empty one, so a non-empty list kept
        // by the view model is not requested again.
        if(viewModel.events.value.isNullOrEmpty()){
            Timber.d("is bands: ${viewModel.isBand}")
            if(viewModel.isBand){
                viewModel.fetchBandEvents()
            } else {
                viewModel.fetchUserEvents()
            }
        }
    }

    private fun initObservers(){
        viewModel.errorMessage.observe(viewLifecycleOwner){
            // Null values are ignored, so only real messages are shown.
            it?.let {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }

        }
        viewModel.events.observe(viewLifecycleOwner){ evList ->
            evList?.let { events ->
                    if (events.isEmpty()) {
                        binding.txtNoEvents.visibility = View.VISIBLE
                    } else {
                        binding.txtNoEvents.visibility = View.GONE
                        // Clear the adapter before submitting the new list
                        viewLifecycleOwner.lifecycleScope.launch {
                            eventAdapter.submitData(PagingData.empty())
                            // The whole list is already in memory, so it is wrapped as static
                            // PagingData rather than loaded in pages.
                            eventAdapter.submitData(PagingData.from(events))
                        }
                    }
                }
            }
        }
    
    /**
     * Passed to the adapter as a function reference, so each clicked row navigates using its
     * event's id and type.
     */
    fun onItemClicked(event: ShallowEventModel)
    {
        navigateToEvent(event.id, event.type)
    }
}
