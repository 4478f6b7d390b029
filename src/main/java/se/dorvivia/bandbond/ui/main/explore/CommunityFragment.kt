/*
 * Shows the community explore screen: a tabbed pager of content sections and a search box that
 * swaps the tabs for a paged search result list. onCreateView builds the binding, fills the tab
 * labels, wires the pager, observers and search adapter, and returns the root view. Typing fills
 * the list through the view model's search results, while the activity-scoped view model's play
 * state and current song drive the preview indicators in the search rows. Clicking a search result
 * logs the current query to Firebase Analytics, then navigates by result kind.
 */
package se.dorvivia.bandbond.ui.main.explore

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.FragmentCommunityBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.GlobalSearchAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_NOT_ADD
import se.dorvivia.bandbond.ui.interfaces.PreviewPlayerViewController
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.utils.GlideApp

@AndroidEntryPoint
class CommunityFragment : Hilt_CommunityFragment() {
    private val viewModel: CommunityViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private var playerViewController: PreviewPlayerViewController? = null
    /**
     * Tab labels by position. TabLayoutMediator reads them by index, and onTabSelected matches
     * them by exact text, so a renamed label must be changed in both places.
     */
    private val exploreContentCategories: MutableList<String> = mutableListOf()
    private lateinit var communityContentFragmentStateAdapter: CommunityContentFragmentStateAdapter
    internal lateinit var binding: FragmentCommunityBinding
    internal lateinit var globalSearchAdapter: GlobalSearchAdapter
    /**
     * Tracks whether the search box currently holds text. The search result observer reads it to
     * decide whether a null result should show the empty message.
     */
    internal var isSearching = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            playerViewController = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // initCategories must run before initViewPager because the mediator reads the label list.
        // The observers can reference globalSearchAdapter before initSearchAdapter sets it,
        // because LiveData delivers only once the view lifecycle is started, which is after this
        // method returns.
        binding = FragmentCommunityBinding.inflate(inflater, container, false)

        initCategories()

        setToolbarTransparent(false)
        setToolbarVisible(true)
        setUserAvatarVisible(true)
        setNavBarVisible(true)
        setToolbarTitle(getString(R.string.title_community))

        initViewPager()
        initObservers()
        initSearchAdapter()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the screen view for the tab shown on entry, which is position 0 ("Bands & Fans").
        // Its name and class match that tab's branch in onTabSelected.
        setFirebaseScreenView(
            name = "explore_community",
            screenClass = "ExploreFanFeedFragment",
            additionalParams = null
        )
    }

    private fun initCategories() {
        // Fields outlive the view, so onCreateView runs again after each view re-creation. This
        // guard stops the five labels from being appended a second time, which would shift nothing
        // but would grow the list.
        if (exploreContentCategories.isEmpty()) {
            exploreContentCategories.add(0, "Bands & Fans")
            exploreContentCategories.add(1, "All bands")
            exploreContentCategories.add(2, "Industry")
            exploreContentCategories.add(3, "Explore")
            exploreContentCategories.add(4, "Exclusive")
        }
    }

    private fun initViewPager() {
        communityContentFragmentStateAdapter = CommunityContentFragmentStateAdapter(
            this@CommunityFragment,
            ::setUserInputEnabled
        )
        binding.exploreViewPager.adapter = communityContentFragmentStateAdapter
        // Swiping between tabs starts disabled. A child page can turn it back on through the
        // setUserInputEnabled reference passed to the adapter.
        binding.exploreViewPager.isUserInputEnabled = false

        TabLayoutMediator(
            binding.exploreTabLayout, binding.exploreViewPager
        ) { tab, position ->
            tab.text = exploreContentCategories[position]
        }.attach()

        binding.exploreTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only three labels log a screen view. Selecting "Industry" or "Exclusive" sends
                // nothing.
                when (tab?.text) {
                    "All bands" -> {
                        setFirebaseScreenView(
                            name = "explore_bands",
                            screenClass = "ExploreAllBandsFragment",
                            additionalParams = null
                        )
                    }
                    "Explore" -> {
                        setFirebaseScreenView(
                            name = "explore_feed",
                            screenClass = "ExploreFeedFragment",
                            additionalParams = null
                        )
                    }
                    "Bands & Fans" -> {
                        setFirebaseScreenView(
                            name = "explore_community",
                            screenClass = "ExploreFanFeedFragment",
                            additionalParams = null
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    internal fun setUserInputEnabled(enabled: Boolean) {
        binding.exploreViewPager.isUserInputEnabled = enabled
    }

    private fun initObservers() {
        // The spinner and the clear button take turns in the same spot: one shows while a search
        // is running, the other while it is idle.
        viewModel.isSearching.observe(viewLifecycleOwner, { isSearching ->
            binding.searchSpinner.visibility = if (isSearching) VISIBLE else GONE
            binding.btnClearSearch.visibility = if (isSearching) GONE else VISIBLE
        })
        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //no-op
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Non-empty text hides the tabs and pager and shows the search list. Emptying the
                // box, whether by typing or by the clear button, restores them and hides the empty
                // message.
                if (!s.isNullOrEmpty()) {
                    binding.btnClearSearch.visibility = VISIBLE
                    isSearching = true
                    binding.searchList.visibility = VISIBLE
                    binding.exploreViewPager.visibility = GONE
                    binding.exploreTabLayout.visibility = GONE
                    // A query that ends in whitespace is not sent. For example, "rock " starts no
                    // search, but typing "rock r" does, so a trailing space never triggers a
                    // search of its own.
                    if (!s.last().isWhitespace()) {
                        viewModel.globalSearchFor(s)
                    }
                    // The listener is set again on every keystroke. Clearing the text fires
                    // onTextChanged with empty input, which takes the else branch.
                    binding.btnClearSearch.setOnClickListener {
                        binding.searchText.text.clear()
                    }
                } else {
                    binding.btnClearSearch.visibility = GONE
                    isSearching = false
                    binding.searchList.visibility = GONE
                    binding.exploreViewPager.visibility = VISIBLE
                    binding.exploreTabLayout.visibility = VISIBLE
                    binding.txtEmpty.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                //no-op
            }
        })
        viewModel.searchList.observe(viewLifecycleOwner, {
            // submitData is a suspend function, so it runs in a coroutine. Submitting empty data
            // first drops the previous results before the new list is shown.
            lifecycleScope.launch {
                if (it != null) {
                    globalSearchAdapter.submitData(PagingData.empty())
                    if (it.isNotEmpty()) {
                        binding.txtEmpty.visibility = GONE
                        globalSearchAdapter.submitData(PagingData.from(it))
                    } else {
                        binding.txtEmpty.visibility = VISIBLE
                    }
                } else if (isSearching) {
                    // A null result shows the empty message only while the box still has text, so
                    // a late null after the user cleared the search leaves the restored tabs
                    // alone.
                    binding.txtEmpty.visibility = VISIBLE
                }
            }
        })
        // play states: 10 = playing, 20 = complete, -1 = error
        mainViewModel.playState.observe(viewLifecycleOwner, {
            when (it) {
                MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING -> {
                    globalSearchAdapter.isPlaying = true
                    // Every visible row is rebound so each one can redraw its play indicator from
                    // isPlaying and currentlyPlayingSong. Any play state not listed leaves the
                    // adapter as it is.
                    globalSearchAdapter.notifyDataSetChanged()
                }
                MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED,
                MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED
                -> {
                    globalSearchAdapter.isPlaying = false
                    globalSearchAdapter.notifyDataSetChanged()
                }
            }
        })

        mainViewModel.currentlyPlayingSong.observe(viewLifecycleOwner, {
            // No rebind is triggered here. Rows pick up the new song on their next bind, such as
            // the notifyDataSetChanged that follows a play state change.
            globalSearchAdapter.currentlyPlayingSong = it
        })
    }

    private fun initSearchAdapter() {
        // The click callbacks are bound as method references, so rows call straight back into this
        // fragment. The two null slots pass no handler.
        globalSearchAdapter = GlobalSearchAdapter(
            GlideApp.with(this@CommunityFragment),
            STATE_CAN_NOT_ADD,
            ::onItemClicked,
            ::onPlayClick,
            null,
            null,
            ::onEventClick,
            ::onPostClick
        )
        binding.searchList.adapter = globalSearchAdapter
    }

    internal fun onItemClicked(shallowProfile: ShallowProfile) {
        // The search event is logged before navigating, so it is sent even when the result type
        // matches no branch or navigation fails.
        sendSearchEvent()
        val navController = findNavController()
        try {
            // The type string picks the profile screen. Any other value navigates nowhere.
            when (shallowProfile.type) {
                "user" -> navController
                    .navigate(
                        CommunityFragmentDirections.actionNavigationExploreToUserProfileFragment(
                            userId = shallowProfile.id
                        )
                    )
                "artist" -> {
                    navController
                        .navigate(
                            CommunityFragmentDirections
                                .actionNavigationExploreToArtistProfileFragment(shallowProfile.id)
                        )
                }
                "band" -> navController
                    .navigate(
                        CommunityFragmentDirections
                            .actionNavigationExploreToBandProfileFragment(shallowProfile.id)
                    )
            }
        } catch (e: Exception) {
            // no - op
        }
    }

    internal fun onPlayClick(id: Long, bandName: String) {
        // Hands the preview request to the activity-scoped view model, whose playState and
        // currentlyPlayingSong this fragment observes to update the search rows.
        mainViewModel.setSongPreview(id, bandName, null)
    }

    internal fun onEventClick(event: ShallowEventModel) {
        sendSearchEvent()
        // Navigation is delegated with the event's id and type, after the search is logged.
        navigateToEvent(event.id, event.type)
    }

    internal fun onPostClick(post: PostRemoteEntity) {
        sendSearchEvent()
        try {
            val navController = findNavController()
            // The arguments are positional: the post id, the DETAILS state, then two flags passed
            // as false and true.
            val directions = CommunityFragmentDirections.actionNavigationExploreToDetailedPostFragment(
                post.id,
                DetailedPostViewModel.PostState.DETAILS,
                false,
                true
            )
            navController.navigate(directions)
        } catch (e: Exception) {
            // no - op
        }
    }

    private fun sendSearchEvent() {
        val params: MutableList<Pair<String, Any>> = mutableListOf()
        // The query is read at click time, so the logged term is whatever the box holds when a
        // result is tapped.
        val query: String = binding.searchText.text.toString()
        // Uses the standard Firebase Analytics SEARCH event with its SEARCH_TERM parameter.
        params.add(Pair(FirebaseAnalytics.Param.SEARCH_TERM, query))
        sendEventToFirebase(FirebaseAnalytics.Event.SEARCH, params)
    }

    override fun onDestroyView() {
        // These run before super.onDestroyView, while the binding's views are still in place.
        closeKeyBoard()
        binding.searchText.clearFocus()
        super.onDestroyView()
    }
}
