/*
 * Shows release events in a RecyclerView, filtered by a toggle between the user's bonds and all
 * bands. The view model holds the loaded events in LiveData. The fragment observes that list and
 * wraps the whole of it in a static PagingData for the adapter, or shows an empty-state text when
 * nothing is loaded. Scrolling near the end asks the view model for more events. Changing the
 * toggle clears the view model's events, requests again and empties the adapter, while onResume
 * reuses events already held or else starts a fresh fetch.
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
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.databinding.FragmentEventsReleasesBinding
import se.dorvivia.bandbond.ui.utils.GlideApp

@AndroidEntryPoint
class EventsReleasesFragment : Hilt_EventsReleasesFragment() {
    private lateinit var binding: FragmentEventsReleasesBinding
    /**
     * Nullable because it is only built in onViewCreated; later code reaches it through safe
     * calls.
     */
    private var eventPageDataAdapter: EventPagingDataAdapter? = null
    private val viewModel: EventsReleasesViewModel by viewModels()
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEventsReleasesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val glideRequests = GlideApp.with(this)
        eventPageDataAdapter = EventPagingDataAdapter(::onEventClicked, glideRequests)

        scrollListener =
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // binding is lateinit, so this check stops an uninitialized access from
                    // throwing if the listener fires first.
                    if (this@EventsReleasesFragment::binding.isInitialized) {
                        val linearLayoutManager =
                            binding.listReleases.layoutManager as LinearLayoutManager

                        // This runs on each scroll state change rather than per pixel; with 50
                        // items, a last visible position of 40 or more triggers another request.
                        if (linearLayoutManager.findLastVisibleItemPosition() >=
                            linearLayoutManager.itemCount - 10
                        ) {
                            // Check for more releases
                            viewModel.getEventsByState()
                        }
                    }
                }
            }

        with(binding.listReleases) {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = eventPageDataAdapter
            addOnScrollListener(scrollListener)
        }

        initObservers()
    }

    /**
     * Item clicks in recycler view.
     */
    private fun onEventClicked(event: Event) {
        // Any exception from navigate, such as an action not valid from the current destination,
        // is caught and dropped, so the click does nothing.
        try {
            this.findNavController().navigate(
                EventsFragmentDirections.actionNavigationEventsToDetailedEventFragment(event.id)
            )
        } catch (e: Exception) {
        }
    }

    private fun initObservers() {
        viewModel.releaseEvents.observe(
            viewLifecycleOwner,
            { events ->
                events?.let {
                    // Submit your paging data list for your adapter to consume
                    viewLifecycleOwner.lifecycleScope.launch {
                        binding.loadingSpinner.visibility = View.GONE
                        val adapter = eventPageDataAdapter
                        // An empty result submits nothing, so items already in the adapter stay
                        // visible, and the empty text appears only when the adapter also holds no
                        // items.
                        if (events.isEmpty()) {
                            binding.txtEmpty.visibility =
                                if (adapter != null && adapter.itemCount == 0) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                        } else {
                            // PagingData.from wraps the full list, so each emission replaces the
                            // adapter's contents instead of appending to them.
                            adapter?.submitData(PagingData.from(it))
                            binding.txtEmpty.visibility = View.GONE
                        }
                    }
                }
            }
        )

        // After each message is shown, the view model's handleErrorCode is called.
        viewModel.errorCode.observe(viewLifecycleOwner, { it?.let { code ->
            showErrorMessage("Error code: $code, ${viewModel.errorMessage}")
            viewModel.handleErrorCode()
        }})
    }

    override fun onResume() {
        super.onResume()

        // Setting the listener again on each resume replaces the previous one; the toggle state is
        // stored as 0 for my bonds and 1 for all bands.
        binding.releaseRadioGrp.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.btnMyBondsRelease.id) {
                // My bands
                viewModel.currentToggleState = 0
            } else if (checkedId == binding.btnAllBandsRelease.id) {
                // All bands
                viewModel.currentToggleState = 1
            }

            freshFetchEvents()
        }

        resumeFetchEvents()
    }

    private fun freshFetchEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The old events are cleared before the new request, and the adapter is then emptied
            // so items from the previous toggle disappear while the new ones load.
            viewModel.clearPreviousEvents()
            viewModel.getEventsByState()

            eventPageDataAdapter?.submitData(PagingData.empty())
        }
    }

    private fun resumeFetchEvents() {
        // Reading the LiveData value directly lets a return to this screen show cached events at
        // once, without a new request.
        val events = viewModel.releaseEvents.value
        if (events.isNullOrEmpty()) {
            freshFetchEvents()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                eventPageDataAdapter?.submitData(PagingData.from(events))
                binding.txtEmpty.visibility = View.GONE
            }
        }
    }
}
