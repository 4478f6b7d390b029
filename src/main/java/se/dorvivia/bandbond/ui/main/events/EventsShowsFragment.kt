/*
 * Shows a list of events from EventsShowsViewModel, filtered by two radio groups that pick the
 * bond scope and the location scope. A fresh fetch reloads user locations, empties the adapter,
 * clears the view model's previous events and requests events for the current state, while
 * scrolling near the end of the list requests more. The showEvents observer pushes each non-empty
 * list into the adapter as static PagingData; for an empty list it chooses between the empty text
 * and the no-locations group. onResume wires the radio listeners, reads a location-updated flag
 * from the back stack entry, and then either fetches again or redisplays cached events, so it
 * relies on onViewCreated having built the binding and adapter.
 */
package se.dorvivia.bandbond.ui.main.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.databinding.FragmentEventsShowsBinding
import se.dorvivia.bandbond.ui.utils.GlideApp
import timber.log.Timber

@AndroidEntryPoint
class EventsShowsFragment : Hilt_EventsShowsFragment() {

    private val viewModel: EventsShowsViewModel by viewModels()

    /**
     * Nullable, so every use goes through a safe call and does nothing while it is null.
     */
    private var eventPageDataAdapter: EventPagingDataAdapter? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    lateinit var binding: FragmentEventsShowsBinding

    /**
     * Set from the back stack's "user-loc-updated" value, reset on every fresh fetch, and read in
     * resumeFetchEvents to force a refetch even when events are cached.
     */
    private var forceEventsUpdate: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventsShowsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(GlideApp.with(this)) {
            // The adapter gets the click callback and a Glide request manager bound to this
            // fragment's lifecycle.
            eventPageDataAdapter = EventPagingDataAdapter(::onEventClicked, this)
            scrollListener =
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // This runs on every scroll state change, for example dragging, settling
                        // and idle, so one gesture can request more than once. With 50 items and
                        // the last visible position at 41, 41 >= 40 triggers a request.
                        if (this@EventsShowsFragment::binding.isInitialized) {
                            val linearLayoutManager =
                                binding.listReleases.layoutManager as LinearLayoutManager
                            // Load more events when within 10 items of the end of the list.
                            if (linearLayoutManager.findLastVisibleItemPosition()
                                >= linearLayoutManager.itemCount - 10
                            ) {
                                viewModel.getEventsByState()
                            }
                        }
                    }
                }
            binding.listReleases.apply {
                this.layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = eventPageDataAdapter
                addOnScrollListener(scrollListener)
            }
        }

        initClickListeners()
        initObservers()
    }

    /**
     * Any exception from building or performing the navigation is discarded, so a click that
     * cannot navigate does nothing.
     */
    fun onEventClicked(event: Event) {
        // Navigate to event fragment.
        try {
            val action =
                EventsFragmentDirections.actionNavigationEventsToDetailedEventFragment(
                    event.id
                )
            findNavController().navigate(action)
        } catch (e: Exception) { }
    }

    private fun initClickListeners() {
        // Both buttons lead to the same location settings screen.
        binding.btnEditLocations.setOnClickListener {
            openEventLocationSettings()
        }
        binding.btnTrackingSettings.setOnClickListener {
            openEventLocationSettings()
        }
    }

    private fun openEventLocationSettings() {
        try {
            findNavController().navigate(
                EventsFragmentDirections.actionNavigationEventsToLocationSettingsFragment()
            )
        } catch (e: Exception) {}
    }

    private fun initObservers() {
        viewModel.showEvents.observe(viewLifecycleOwner) { events ->
            events?.let {
                // submitData is a suspending call, so the update runs in a coroutine tied to the
                // view lifecycle.
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.loadingSpinner.visibility = View.GONE
                    // An empty result does not clear the adapter, so the empty states appear only
                    // when the adapter already holds no items. With location state 0, missing
                    // locations show the no-locations group, otherwise the empty text.
                    if (events.isEmpty()) {
                        if (viewModel.currentLocationState == 0) {
                            binding.grpNoLocations.visibility =
                                if (eventPageDataAdapter?.itemCount == 0 && !viewModel.hasLocations)
                                    View.VISIBLE
                                else
                                    View.GONE
                            binding.txtEmpty.visibility =
                                if (eventPageDataAdapter?.itemCount == 0 && viewModel.hasLocations)
                                    View.VISIBLE
                                else
                                    View.GONE
                        } else {
                            binding.txtEmpty.visibility = if (eventPageDataAdapter?.itemCount == 0)
                                View.VISIBLE
                            else
                                View.GONE
                            binding.grpNoLocations.visibility = View.GONE
                        }
                    } else {
                        // Each non-empty emission replaces the adapter's contents with the whole
                        // list as one static page.
                        eventPageDataAdapter?.submitData(PagingData.from(events))
                        binding.txtEmpty.visibility = View.GONE
                        binding.grpNoLocations.visibility = View.GONE
                    }
                }
            }
        }
        viewModel.errorCode.observe(viewLifecycleOwner) { statusCode ->
            statusCode?.let {
                // After showing the message, handleErrorCode is called for each non-null code.
                showErrorMessage("Error code: $statusCode, ${viewModel.errorMessage}")
                viewModel.handleErrorCode()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Registered in onResume; setting a listener replaces the previous one, so repeated
        // resumes do not stack listeners. State 0 means my bonds and 1 means all bands; an
        // unmatched id leaves the state unchanged but still triggers a fetch.
        binding.showRadioGrpBands.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.btnMyBondsRelease.id)
                viewModel.currentBondState = 0
            else if (checkedId == binding.btnAllBandsRelease.id)
                viewModel.currentBondState = 1
            freshFetchEvents()
        }

        binding.showRadioGrpLocation.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.btnMyLocations.id)
                viewModel.currentLocationState = 0
            else if (checkedId == binding.btnAllLocations.id)
                viewModel.currentLocationState = 1
            freshFetchEvents()
        }

        handleIncomingArgs()

        resumeFetchEvents()
    }

    /**
     * The steps run in order inside one coroutine. The adapter and the view model's previous
     * events are cleared before the new request, so the new events do not follow stale ones.
     */
    private fun freshFetchEvents() {
        Timber.d("Fetch for shows")
        // Resetting the flag here stops a flag already used by this fetch from forcing another
        // fetch on the next resume.
        forceEventsUpdate = false
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getUserLocations()
            eventPageDataAdapter?.submitData(PagingData.empty())
            viewModel.clearPreviousEvents()
            viewModel.getEventsByState()
        }
    }

    private fun handleIncomingArgs() {
        findNavController().currentBackStackEntry?.savedStateHandle?.let { save ->
            save.getLiveData<Boolean>("user-loc-updated").removeObservers(viewLifecycleOwner)
            save.getLiveData<Boolean>("user-loc-updated")
                ?.observe(viewLifecycleOwner) { forceUpdate ->
                    forceUpdate?.let {
                        forceEventsUpdate = forceUpdate
                        save.remove<Boolean>("user-loc-updated")
                    }
                }
        }
    }

    private fun resumeFetchEvents() {
        // A missing value, an empty list or a forced update leads to a fresh fetch. Otherwise the
        // cached events are shown again and the empty states are hidden.
        viewModel.showEvents.value?.let { events ->
            if (events.isEmpty() || forceEventsUpdate) {
                freshFetchEvents()
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.loadingSpinner.visibility = View.GONE
                    eventPageDataAdapter?.submitData(PagingData.from(events))
                    binding.txtEmpty.visibility = View.GONE
                    binding.grpNoLocations.visibility = View.GONE
                }
            }
        } ?: run { freshFetchEvents() }
    }

    override fun onDestroyView() {
        // Cancels coroutines still pending in the view lifecycle scope, such as submitData calls,
        // before the view is torn down.
        viewLifecycleOwner.lifecycleScope.cancel()
        super.onDestroyView()
    }
}
