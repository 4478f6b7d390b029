/*
 * Shows the user's saved events in a paged list, with swipe-to-remove and loading more when
 * scrolled near the end. Each full list emitted by the view model's myEvents is wrapped in static
 * PagingData and submitted to the adapter, so paging here is driven by the view model, not a
 * PagingSource. onResume empties the adapter and refetches, and the next non-empty list restores
 * the scroll position stored in onPause. A completed removal reported through removePos triggers
 * the same empty-and-refetch sequence.
 */
package se.dorvivia.bandbond.ui.main.events

import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.databinding.FragmentEventsMyEventsBinding
import se.dorvivia.bandbond.ui.adapters.ListLoadStateAdapter
import se.dorvivia.bandbond.ui.utils.GlideApp

/**
 * Hilt injects this fragment, and the view model comes from the viewModels delegate scoped to it.
 */
@AndroidEntryPoint
class EventsMyEventsFragment : Hilt_EventsMyEventsFragment() {

    private val viewModel: EventsMyEventsViewModel by viewModels()
    /**
     * Created in onViewCreated; the nullable type lets callbacks and observers skip work while it
     * is unset.
     */
    var eventPageDataAdapter: EventPagingDataAdapter? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var swipeCallback : ItemTouchHelper.SimpleCallback
    /**
     * Set on every resume and cleared by the first non-empty list that follows, so the scroll
     * position is restored once per resume.
     */
    private var restorePosPending = false

    private lateinit var binding: FragmentEventsMyEventsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEventsMyEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the ItemTouchHelper is built below, because that constructor reads
        // swipeCallback.
        initSwipeCallback()
        eventPageDataAdapter = EventPagingDataAdapter(::onEventClicked, GlideApp.with(this))

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Skips the check if the listener fires before the binding is assigned.
                if (!this@EventsMyEventsFragment::binding.isInitialized)
                    return

                val lm = binding.listMyEvents.layoutManager as LinearLayoutManager
                val lastVisible = lm.findLastVisibleItemPosition()
                // With 30 items the threshold is 20, so a last visible position of 20 or more
                // requests more events. With fewer than 10 items the threshold is negative, so
                // every scroll state change requests more.
                val loadMoreThreshold = lm.itemCount - 10

                if (lastVisible >= loadMoreThreshold)
                    viewModel.getEventsByState()
            }
        }

        binding.listMyEvents.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // The footer shows the adapter's load state, and its retry action calls the adapter's
            // retry.
            adapter = eventPageDataAdapter?.withLoadStateFooter(ListLoadStateAdapter {
                eventPageDataAdapter?.retry()
            })
        }
        binding.listMyEvents.addOnScrollListener(scrollListener)

        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.listMyEvents)

        initObservers()
    }

    private fun initSwipeCallback() {
        // Drag flags of 0 disable dragging, so onMove's return value has no effect. Only left
        // swipes are enabled.
        swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A second swipe while a removal is in progress is ignored.
                if (viewHolder !is ShallowEventViewHolder || viewModel.isRemoving)
                    return

                viewHolder.event?.let {
                    viewModel.removeSavedEventById(it.id, viewHolder.absoluteAdapterPosition)
                }
            }

            // The value is the fraction of the item width a swipe must cover. 0.7 needs 70%, and
            // 1000 cannot be reached, so no swipe completes during a removal.
            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                return if (viewModel.isRemoving)
                    1000f
                else
                    0.7f
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                if (viewHolder !is ShallowEventViewHolder)
                    return

                // Only the foreground view is translated, so whatever sits behind it in the row
                // stays visible as the item slides away.
                val foreground: View = viewHolder.foreground
                getDefaultUIUtil().onDraw(c, recyclerView,foreground, dX, dY, actionState, isCurrentlyActive)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        restorePosPending = true
        // Runs after the flag is set, so the refreshed list restores the stored position.
        freshFetchEvents()
    }

    private fun freshFetchEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The adapter is emptied before the view model's previous events are cleared and a new
            // load is requested.
            eventPageDataAdapter?.submitData(PagingData.empty())
            viewModel.clearPreviousEvents()
            viewModel.getEventsByState()
        }
    }

    private fun initObservers() {
        viewModel.myEvents.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe

            viewLifecycleOwner.lifecycleScope.launch {
                binding.loadingSpinner.visibility = View.GONE
                if (it.isEmpty()) {
                    eventPageDataAdapter?.submitData(PagingData.empty())

                    // The empty text is shown only if the adapter holds no items after the empty
                    // submission.
                    if (eventPageDataAdapter?.itemCount == 0)
                        binding.txtEmpty.visibility = View.VISIBLE
                }
                else {
                    eventPageDataAdapter?.submitData(PagingData.from(it))
                    binding.txtEmpty.visibility = View.GONE

                    // Restores the position saved in onPause, once after resuming.
                    if (restorePosPending) {
                        restorePosPending = false
                        val lm = binding.listMyEvents.layoutManager as LinearLayoutManager
                        lm.scrollToPositionWithOffset(viewModel.storeFirstVisiblePos, 0)
                    }
                }
            }
        }

        viewModel.errorCode.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe

            // The message combines the code with the view model's text for it. The code is cleared
            // afterwards so the same error is not shown twice.
            showErrorMessage("Error code: $it, ${viewModel.getErrorMessage()}")
            // Clears handled error code
            viewModel.handleErrorCode()
        }

        // A non-null value means a removal finished. The list is rebuilt from scratch and the
        // value is then cleared.
        viewModel.removePos.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe

            viewLifecycleOwner.lifecycleScope.launch {
                eventPageDataAdapter?.submitData(PagingData.empty())
                viewModel.clearPreviousEvents()
                viewModel.getEventsByState()
                viewModel.handleRemovePos()
            }
        }
    }

    private fun onEventClicked(event: Event) {
        try {
            // Events of type "festival" open the festival profile, and all other types open the
            // detailed event screen. Navigation exceptions are swallowed.
            if (event.type == "festival")
                findNavController().navigate(EventsFragmentDirections.festivalProfileFragment2(event.id))
            else
                findNavController().navigate(EventsFragmentDirections.actionNavigationEventsToDetailedEventFragment(
                    event.id
                ))
        } catch (ignored: Exception) {}
    }

    override fun onPause() {
        super.onPause()

        val lm = binding.listMyEvents.layoutManager as LinearLayoutManager
        // This is RecyclerView.NO_POSITION (-1) when no item is completely visible.
        viewModel.storeFirstVisiblePos = lm.findFirstCompletelyVisibleItemPosition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the fragment's own lifecycleScope, which is separate from the view lifecycle
        // scope used by the launches above.
        lifecycleScope.cancel()
    }

}
