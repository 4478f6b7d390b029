/*
 * Shows a profile's fan feed posts as a three-column grid, with paging on scroll and
 * swipe-to-refresh. The profile comes in through the fragment arguments and is handed to
 * ProfileFanFeedViewModel, and the first fetch starts as soon as the view is created. The view
 * model's list, errorMessage and isLoading LiveData drive the grid, the empty-state text, the
 * error display and the spinner. Scrolling near the end and pulling to refresh both call back into
 * the view model, and the list updates they cause come back through the same observer.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.FragmentExploreFeedBinding
import se.dorvivia.bandbond.ui.adapters.BandFanFeedGridAdapter

@AndroidEntryPoint
class ProfileFanFeedFragment : Hilt_ProfileFanFeedFragment() {

    private val viewModel: ProfileFanFeedViewModel by viewModels()
    private lateinit var binding: FragmentExploreFeedBinding
    lateinit var profile: Profile

    private lateinit var exploreGridAdapter: BandFanFeedGridAdapter
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    companion object {
        private const val PROFILE = "profile"

        /**
         * bundleOf accepts the profile only if Profile is a type a Bundle can hold, such as
         * Parcelable or Serializable. Otherwise it throws IllegalArgumentException.
         */
        fun newInstance(profile: Profile): ProfileFanFeedFragment {
            return ProfileFanFeedFragment().apply {
                arguments = bundleOf(PROFILE to profile)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        profile = arguments?.get(PROFILE) as Profile

        binding = FragmentExploreFeedBinding.inflate(inflater, container, false)

        // The order matters: the view model gets the profile before the fetch, and the adapter and
        // scroll listener must exist before the list observer can fire.
        if (::profile.isInitialized) {
            viewModel.setProfile(profile)
            initAdapter()
            initLoadFeedData()
            initObservers()
        }

        return binding.root
    }

    private fun initObservers() {
        viewModel.list.observe(viewLifecycleOwner) {
            if (it != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.swipeRefresh.isRefreshing = false
                    // When the list is empty, the empty-state text stays hidden while a refresh is
                    // in progress, so a cleared grid does not show the empty message before new
                    // data arrives.
                    if (it.isEmpty()) {
                        binding.txtListEmpty.visibility =
                            if (!viewModel.isRefreshing) View.VISIBLE else View.GONE
                        return@launch
                    }

                    // Each update replaces the grid's contents with a static PagingData built from
                    // the whole list.
                    exploreGridAdapter.submitData(PagingData.from(it))
                    // Removing the listener first keeps it registered only once, even though every
                    // non-empty update adds it again. Paging by scroll therefore only begins after
                    // the first non-empty list.
                    binding.gridList.removeOnScrollListener(scrollListener)
                    binding.gridList.addOnScrollListener(scrollListener)
                    binding.txtListEmpty.visibility = View.GONE
                }
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The spinner shows only for a load that has no items yet, so later page loads leave
            // the grid visible.
            if (it && (viewModel.list.value.isNullOrEmpty())) {
                binding.loadingSpinner.visibility = if (it) View.VISIBLE else View.GONE
            } else {
                binding.loadingSpinner.visibility = View.GONE
            }
        }
    }

    private fun initLoadFeedData() {
        viewModel.fetchFanFeed()
    }

    private fun initAdapter() {
        super.attachRecyclerView(binding.gridList, 3)
        exploreGridAdapter = BandFanFeedGridAdapter(::onItemClicked, gridOnTouchListener)
        binding.gridList.adapter = exploreGridAdapter
        scrollListener = (object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (this@ProfileFanFeedFragment::binding.isInitialized) {
                    val layoutManager = binding.gridList.layoutManager as LinearLayoutManager
                    // Load the next page when within 20 items of the end
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 20) {
                        viewModel.fetchFanFeed()
                    }
                }
            }
        })
        initSwipeToRefresh()
    }

    fun onItemClicked(post: PostRemoteEntity) {
        // PROFILE is passed as from so the detail screen knows the post was opened from a
        // profile feed.
        navigateDetailedPost(post, from = PROFILE)
    }

    private fun initSwipeToRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                if (::exploreGridAdapter.isInitialized) {
                    // The grid is emptied first so the old posts disappear while refreshFeed loads
                    // new ones.
                    exploreGridAdapter.submitData(PagingData.empty())
                    viewModel.refreshFeed()
                }
            }
        }
    }
}
