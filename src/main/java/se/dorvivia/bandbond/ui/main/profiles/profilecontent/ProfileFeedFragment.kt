/*
 * Shows one profile's posts in a paged list with swipe-to-refresh and an empty-state prompt.
 * onCreateView reads the profile and editable flag that newInstance stored in the arguments. Only
 * for a profile that is not anonymous and not muted does it configure the view model, then build
 * the adapter, trigger the first load and attach observers and click listeners, in that order.
 * Each emission of the view model's posts LiveData replaces the adapter contents, and a scroll
 * listener asks the view model for further pages. The host must assign onCreatePostClicked before
 * the create-post button can be tapped.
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
import se.dorvivia.bandbond.databinding.FragmentProfileFeedBinding
import se.dorvivia.bandbond.ui.adapters.GridFeedPagingDataAdapter
import timber.log.Timber

@AndroidEntryPoint
class ProfileFeedFragment : Hilt_ProfileFeedFragment() {
    private val viewModel: ProfileFeedViewModel by viewModels()

    private lateinit var binding: FragmentProfileFeedBinding

    lateinit var profile: Profile
    private lateinit var profileFeedAdapter: GridFeedPagingDataAdapter
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    lateinit var onCreatePostClicked: () -> Unit
    /**
     * Chooses the empty-state view: the create-first-post group when true, the no-posts text
     * otherwise.
     */
    var isPersonalProfile: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Requires the arguments bundle built by newInstance; if either value is missing, the
        // casts here and below throw.
        profile = arguments?.get(PROFILE) as Profile
        isPersonalProfile = arguments?.get(IS_EDITABLE) as Boolean

        binding = FragmentProfileFeedBinding.inflate(inflater, container, false)

        Timber.d("onCreateView: ${profile != null} ${profile.relation?.muted}")

        // For anonymous or muted profiles nothing is wired, so the adapter and scroll listener
        // stay uninitialized and only the inflated layout is shown.
        if (profile != null && profile.type != "anonymous") {
            if (profile.relation == null || !profile.relation!!.muted) {
                viewModel.profileId = profile.id
                viewModel.profileType = profile.type

                // Must run before initObservers, because the posts observer uses the lateinit
                // profileFeedAdapter and scrollListener.
                initAdapter()

                initLoadFeedData()
                initObservers()
                initClickListeners()
            }
        }

        return binding.root
    }

    private fun initAdapter() {
        attachRecyclerView(binding.profileFeedRecycler, 3)
        profileFeedAdapter = GridFeedPagingDataAdapter(::onItemClicked, gridOnTouchListener, profile)
        binding.profileFeedRecycler.adapter = profileFeedAdapter

        // Runs only when the scroll state changes, not on every scrolled pixel. With 60 items and
        // item 40 as the last visible one, 40 >= 60 - 20 holds, so the next page is requested.
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (binding != null) {
                    // Request the next page once the list is within 20 items of its end
                    val layoutManager = binding.profileFeedRecycler.layoutManager as LinearLayoutManager
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 20) {
                        viewModel.getNewFeedPage()
                    }
                }
            }
        }

        initSwipeToRefresh()
    }

    fun onItemClicked(post: PostRemoteEntity) {
        navigateDetailedPost(post, null, "profile")
    }

    private fun initObservers() {
        viewModel.posts.observe(viewLifecycleOwner) { posts ->
            synchronized(this) {
                posts?.let {
                    Timber.d("got posts")
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Clears the old list first, so a refresh does not show stale posts while
                        // the new list is submitted.
                        if (viewModel.isRefreshing) {
                            profileFeedAdapter.submitData(PagingData.empty())
                        }

                        if (it.isEmpty()) {
                            if (isPersonalProfile) {
                                binding.grpFirstPost.visibility = View.VISIBLE
                            } else {
                                binding.txtNoPosts.visibility = View.VISIBLE
                            }
                        } else {
                            Timber.d("new feed incoming")

                            // PagingData.from replaces the adapter contents with exactly this
                            // list, so each posts emission must carry every post to show, not only
                            // the latest page.
                            profileFeedAdapter.submitData(PagingData.from(it))
                            // Removing before adding keeps a single registration of the listener
                            // however many batches arrive.
                            binding.profileFeedRecycler.removeOnScrollListener(scrollListener)
                            binding.profileFeedRecycler.addOnScrollListener(scrollListener)

                            if (isPersonalProfile) {
                                binding.grpFirstPost.visibility = View.GONE
                            } else {
                                binding.txtNoPosts.visibility = View.GONE
                            }
                        }
                    }

                    // Runs as soon as the coroutine is launched, before the submission inside it
                    // completes.
                    binding.swipeRefresh.isRefreshing = false
                }
            }
        }

        // Clears the refresh indicator even when a load ends without a non-null posts emission.
        viewModel.showSpinner.observe(viewLifecycleOwner) { showSpinner ->
            if (!showSpinner) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun initSwipeToRefresh() {
        Timber.d("init swipe refresh")
        binding.swipeRefresh.setOnRefreshListener {
            viewLifecycleOwner.lifecycleScope.launch {
                profileFeedAdapter?.let {
                    viewModel.refreshFeed(true)
                }
            }
        }
    }

    private fun initLoadFeedData() {
        Timber.d("shouldRefresh: ${viewModel.shouldRefresh()}")
        // Skips the initial load when the view model says it is not needed; observing posts then
        // redelivers the last value it holds.
        if (viewModel.shouldRefresh()) {
            viewModel.refreshFeed(true)
        }
    }

    private fun initClickListeners() {
        binding.btnCreateYourFirstPost.setOnClickListener {
            // Throws if the host never assigned onCreatePostClicked.
            onCreatePostClicked()
        }
    }

    companion object {
        private const val PROFILE = "profile"
        private const val IS_EDITABLE = "isEditable"

        /**
         * bundleOf stores Profile only if it is Parcelable or Serializable and throws
         * IllegalArgumentException otherwise.
         */
        fun newInstance(profile: Profile, isEditable: Boolean): ProfileFeedFragment =
            ProfileFeedFragment().apply {
                arguments = bundleOf(
                    PROFILE to profile,
                    IS_EDITABLE to isEditable,
                )
            }
    }
}
