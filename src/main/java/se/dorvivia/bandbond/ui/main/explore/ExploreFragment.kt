/*
 * Runs the Explore screen: a pager of three content tabs that is swapped for a global search list
 * whenever the search box holds text. onCreateView builds the tab titles, sets up the toolbar and
 * then wires the pager, the observers and the search adapter. The text listener and the
 * search-result observer share the isSearching flag, and both switch the empty-state text. The
 * LiveData observers that use globalSearchAdapter only deliver once the view lifecycle has
 * started, so assigning the adapter after initObservers still comes before their first call. Every
 * tap on a search result sends a "search" analytics event with the current query before it
 * navigates or reports.
 */
package se.dorvivia.bandbond.ui.main.explore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.FragmentExploreBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.GlobalSearchAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_NOT_ADD
import se.dorvivia.bandbond.ui.interfaces.PreviewPlayerViewController
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.utils.GlideApp
import timber.log.Timber

@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment() {

    /**
     * Set only when the host activity is MainActivity; otherwise it stays null.
     */
    private var playerViewController: PreviewPlayerViewController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            playerViewController = context
        }
    }

    /**
     * Scoped to the activity, so it is shared with the activity and the other fragments it hosts;
     * playback state and the current song come from here.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: ExploreViewModel by viewModels()

    private lateinit var binding: FragmentExploreBinding


    private lateinit var exploreContentFragmentStateAdapter: ExploreContentFragmentStateAdapter
    private lateinit var globalSearchAdapter: GlobalSearchAdapter

    /**
     * Written by the text listener and read by the search-result observer, which shows the empty
     * text for a null result only while a search is active.
     */
    private var isSearching: Boolean = false

    /**
     * Tab titles indexed by pager position; the tab-selected listener matches these exact strings,
     * so renaming one silently drops its analytics screen mapping.
     */
    private val exploreContentCategories = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExploreBinding.inflate(inflater, container, false)


        initCategories()

        setToolbarTransparent(false)
        setToolbarVisible(true)
        setUserAvatarVisible(true)
        setNavBarVisible(true)
        setToolbarTitle(getString(R.string.title_explore))

        initViewPager()
        initObservers()
        initSearchAdapter()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFirebaseScreenView("explore_feed", "ExploreFeedFragment", null)

    }

    /**
     * The fragment instance outlives its view, so onCreateView can run again on the same object;
     * without the emptiness guard a second view creation would grow the list from 3 to 6 titles.
     */
    private fun initCategories() {
        if (exploreContentCategories.isEmpty()) {

            exploreContentCategories.add("Posts")
            exploreContentCategories.add("All bands")
            exploreContentCategories.add("Fan Feed")
        }
    }

    private fun initViewPager() {
        // Passes setUserInputEnabled so the pages can turn pager swiping on and off.
        exploreContentFragmentStateAdapter =
            ExploreContentFragmentStateAdapter(this, ::setUserInputEnabled, mainViewModel)
        binding.exploreViewPager.adapter = exploreContentFragmentStateAdapter

        // attach() needs the pager's adapter to be set already, which is why this follows the
        // adapter assignment; each tab's text is its category at the same position.
        TabLayoutMediator(
            binding.exploreTabLayout, binding.exploreViewPager
        ) { tab, position -> tab.text = exploreContentCategories[position] }.attach()

        val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Timber.d("Tab selected: ${tab?.text}")
                // Matched on the shown tab text, so any title not listed here logs no screen view.
                when (tab?.text) {
                    "Posts" -> setFirebaseScreenView("explore_feed", "ExploreFeedFragment", null)
                    "All bands" -> setFirebaseScreenView("explore_bands", "ExploreAllBandsFragment", null)
                    "Fan Feed" -> setFirebaseScreenView(
                        "explore_fan_feed",
                        "ExploreFanFeedFragment",
                        null
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        }

        binding.exploreTabLayout.addOnTabSelectedListener(onTabSelectedListener)

    }

    private fun setUserInputEnabled(state: Boolean) {
        binding.exploreViewPager.isUserInputEnabled = state
    }

    private fun initObservers() {

        // Runs on every edit: non-empty text hides the pager and tabs, shows the result list and
        // starts a search; empty text restores the pager and tabs.
        binding.searchText.doOnTextChanged { text, _, _, _ ->
            if (!text.isNullOrEmpty()) {
                binding.btnClearSearch.visibility = View.VISIBLE
                Timber.d("Search text : $text")
                isSearching = true
                binding.searchList.visibility = View.VISIBLE
                binding.exploreViewPager.visibility = View.GONE
                binding.exploreTabLayout.visibility = View.GONE
                viewModel.globalSearchFor(text)

                // Clearing the text fires this callback again with empty text, which takes the
                // else branch and restores the tabs.
                binding.btnClearSearch.setOnClickListener {
                    binding.searchText.text.clear()
                }

            } else {
                binding.btnClearSearch.visibility = View.GONE
                isSearching = false
                binding.searchList.visibility = View.GONE
                binding.exploreViewPager.visibility = View.VISIBLE
                binding.exploreTabLayout.visibility = View.VISIBLE
                binding.txtEmpty.visibility = View.GONE
            }

        }


        // Runs in a coroutine because submitData is a suspend function of the paging adapter.
        viewModel.searchList.observe(viewLifecycleOwner) { searchList ->
            lifecycleScope.launch {
                // A null list leaves the previously shown results in place and only reveals the
                // empty text if the user is still searching.
                if (searchList == null) {
                    if (isSearching) {
                        binding.txtEmpty.visibility = View.VISIBLE
                    }

                    return@launch
                }
                // Clears old results first, so an empty result never shows stale rows beneath the
                // empty text.
                globalSearchAdapter.submitData(PagingData.empty())
                if (searchList.isEmpty()) {
                    binding.txtEmpty.visibility = View.VISIBLE

                } else {
                    binding.txtEmpty.visibility = View.GONE
                    globalSearchAdapter.submitData(PagingData.from(searchList))
                }

            }
        }

        // Any row may show a play or pause icon, so every state change redraws the whole list;
        // other states leave the flag unchanged.
        mainViewModel.playState.observe(viewLifecycleOwner) {
            when (it) {
                MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING -> {
                    globalSearchAdapter.isPlaying = true
                    globalSearchAdapter.notifyDataSetChanged()
                }
                MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED, MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED -> {
                    globalSearchAdapter.isPlaying = false
                    globalSearchAdapter.notifyDataSetChanged()
                }
                else -> {

                }
            }
        }

        // Only stores the song; the rows are redrawn by the play-state observer.
        mainViewModel.currentlyPlayingSong.observe(viewLifecycleOwner) { song ->
            globalSearchAdapter.currentlyPlayingSong = song
        }

    }

    private fun initSearchAdapter() {

        // The add and following-category callbacks are passed as null.
        globalSearchAdapter = GlobalSearchAdapter(
            GlideApp.with(this),
            state = STATE_CAN_NOT_ADD,
            onItemClick = ::onItemClicked,
            onPlayClick = ::onPlayClick,
            onAddClick = null,
            onFollowingCategoryClicked = null,
            onEventClick = ::onEventClick,
            onPostClick = ::onPostClick
        )
        binding.searchList.adapter = globalSearchAdapter
    }

    private fun onItemClicked(item: ShallowProfile) {

        sendSearchEvent()
        val navController = findNavController()

        // Only "artist", "band" and "user" navigate; any other type does nothing beyond the
        // analytics event already sent.
        when (item.type) {
            "artist" -> {
                navController.navigate(
                    ExploreFragmentDirections.actionNavigationExploreToArtistProfileFragment(
                        item.id
                    )
                )
            }
            "band" -> {
                navController.navigate(
                    ExploreFragmentDirections.actionNavigationExploreToBandProfileFragment(
                        item.id
                    )
                )
            }
            "user" -> {
                navController.navigate(
                    ExploreFragmentDirections.actionNavigationExploreToUserProfileFragment(
                        item.id
                    )
                )
            }
        }
    }

    /**
     * Hands the song id and band name to the shared view model; the list's play icons update
     * through the playState observer.
     */
    private fun onPlayClick(id: Long, bandName: String) {

        mainViewModel.setSongPreview(id, bandName, null)
    }

    private fun onEventClick(event: ShallowEventModel) {
        sendSearchEvent()
        // Event results are not opened; a tap only records the search and shows a message.
        showErrorMessage("Events not yet implemented")
    }

    private fun onPostClick(post: PostRemoteEntity) {
        sendSearchEvent()
        val navController = findNavController()
        navController.navigate(
            ExploreFragmentDirections.actionNavigationExploreToDetailedPostFragment(
                post.id,
                DetailedPostViewModel.PostState.DETAILS
            )
        )
    }

    /**
     * Reads the search box as it is at tap time, e.g. typing "metal" then tapping a band sends
     * search_term = "metal".
     */
    private fun sendSearchEvent() {
        val list = mutableListOf<Pair<String, String>>()

        val searchQuery = "${binding.searchText.text}"
        list.add(Pair("search_term", searchQuery))
        sendEventToFirebase("search", list)
    }


    /**
     * Closes the keyboard and clears focus before super, while the binding's views are still
     * attached.
     */
    override fun onDestroyView() {
        Timber.d("explore destroy")
        closeKeyBoard()
        binding.searchText.clearFocus()
        super.onDestroyView()

    }
}
