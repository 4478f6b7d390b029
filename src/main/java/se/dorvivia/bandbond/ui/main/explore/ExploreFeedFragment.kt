/*
 * Shows the explore feed as a grid and loads more of it as the user scrolls. The view model's
 * exploreFeed LiveData drives the grid: each non-null list stops the refresh indicator and
 * replaces the adapter's data with that whole list. A scroll listener asks the view model for more
 * items when the user nears the end, but it is only attached after the first non-empty list
 * arrives. Swipe-to-refresh empties the grid and then asks the view model to reload, and an error
 * message is shown once and then handed back to the view model.
 */
package se.dorvivia.bandbond.ui.main.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.FragmentExploreFeedBinding
import se.dorvivia.bandbond.ui.adapters.ExploreGridAdapter
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.NetworkWatcher

@AndroidEntryPoint
class ExploreFeedFragment : Hilt_ExploreFeedFragment() {

    private val viewModel: ExploreFeedViewModel by viewModels()
    private lateinit var binding: FragmentExploreFeedBinding
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    private lateinit var exploreGridAdapter: ExploreGridAdapter
    private var networkWatcher: NetworkWatcher? = null

    // region ----------------- Lifecycle -----------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentExploreFeedBinding.inflate(inflater, container, false)

        initAdapter()
        initObservers()
        initSwipeToRefresh()

        // The indicator stays on until the first non-null feed emission turns it off in
        // initObservers.
        binding.swipeRefresh.isRefreshing = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first load; later loads come from the scroll listener and from
        // swipe-to-refresh.
        viewModel.loadExploreFeed()
    }

    // endregion

    // region ----------------- RecyclerView -----------------

    private fun initAdapter() {
        attachRecyclerView(binding.gridList, 1)
        val touchListener = gridOnTouchListener
        val glideRequests = GlideApp.with(this)

        exploreGridAdapter = ExploreGridAdapter(
            ::onItemClicked,
            touchListener,
            glideRequests
        )

        binding.gridList.adapter = exploreGridAdapter

        // Runs only when the scroll state changes, not on every scrolled pixel. For example, with
        // 40 items and the last visible position at 30, 30 >= 40 - 10 holds, so another page is
        // requested.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.gridList.layoutManager as GridLayoutManager
                val totalItemCount: Int = layoutManager.itemCount
                val lastVisible: Int = layoutManager.findLastVisibleItemPosition()
                // Load more when the end of the grid comes near
                if (lastVisible >= totalItemCount - 10) {
                    viewModel.loadExploreFeed()
                }
            }
        }
    }

    fun onItemClicked(post: PostRemoteEntity) {
        navigateDetailedPost(post, false, "")
    }

    // endregion

    // region ----------------- Initialization -----------------

    private fun initObservers() {
        viewModel.exploreFeed.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                lifecycleScope.launch {
                    binding.swipeRefresh.isRefreshing = false
                    // An empty list shows the empty text only if the grid holds no items. If
                    // earlier items are still shown, the grid is kept and the text stays hidden.
                    if (list.isEmpty()) {
                        binding.txtListEmpty.visibility =
                            if (exploreGridAdapter.itemCount == 0) View.VISIBLE else View.GONE
                        return@launch
                    }
                    // submitData is a suspend function, which is why this runs inside
                    // lifecycleScope. PagingData.from wraps the whole received list, so each
                    // emission replaces what the grid shows.
                    exploreGridAdapter.submitData(PagingData.from(list))
                    exploreGridAdapter.notifyDataSetChanged()
                    // Removing the listener before adding it keeps it registered only once,
                    // however many lists arrive.
                    binding.gridList.removeOnScrollListener(scrollListener)
                    binding.gridList.addOnScrollListener(scrollListener)
                    binding.txtListEmpty.visibility = View.GONE
                }
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                // Reports the message as handled after it is shown.
                viewModel.handleErrorMessage()
            }
        }

        viewModel.isInitLoading.observe(viewLifecycleOwner) {
            binding.loadingSpinner.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun initSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                // Emptying the adapter first means that if the refreshed list is empty, the
                // observer sees zero items and shows the empty text.
                exploreGridAdapter.submitData(PagingData.empty())
                exploreGridAdapter.notifyDataSetChanged()
                viewModel.refreshExploreFeed()
            }
        }
    }

    // endregion

}
