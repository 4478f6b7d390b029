/*
 * Shows the profiles the current user follows as one sectioned list of bands, artists, users and
 * others, with a stats cell at the top. When the view is created, the fragment builds the adapter,
 * subscribes to its own view model and to the activity-wide one, asks for the bonds and shows a
 * spinner. When a following response arrives, populateAdapter flattens it into cells, submits them
 * as one fixed PagingData and records where each section's separator sits.
 * onFollowingCategoryClicked later reads those positions to scroll to a section.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.databinding.FragmentProfileListBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.ProfileListAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_NOT_ADD
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.BottomOffsetDecoration
import se.dorvivia.bandbond.ui.utils.GlideApp
import kotlin.math.roundToInt

@AndroidEntryPoint
class ProfileMyBondsFragment : Hilt_ProfileMyBondsFragment() {

    /**
     * viewModel belongs to this fragment, while mainViewModel is shared with the host activity, so
     * play state here follows the app-wide player.
     */
    private val viewModel: ProfileMyBondsViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private lateinit var bindings: FragmentProfileListBinding
    private lateinit var bottomOffsetDecoration: BottomOffsetDecoration
    private lateinit var adapter: ProfileListAdapter

    /**
     * Adapter position of each section's separator, or -1 when that section is absent.
     * populateAdapter resets and sets them, and onFollowingCategoryClicked reads them.
     */
    private var bandInitPos = -1
    private var artistInitPos = -1
    private var userInitPos = -1
    private var otherInitPos = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindings = FragmentProfileListBinding.inflate(inflater, container, false)

        return bindings.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before initObservers runs, because the play-state observers write
        // to the lateinit adapter.
        initAdapter()
        initObservers()

        with(viewModel) {
            fetchMyBonds()
        }

        with(bindings) {
            // The spinner stays up until the fetchedFollowingResponse observer receives a non-null
            // value.
            loadingSpinner.isVisible = true
        }
    }

    /**
     * Initialisation fun
     */

    private fun initAdapter() {
        // Profile, play and category clicks are routed to this fragment's handlers, and the sixth
        // argument is a no-op callback.
        adapter = ProfileListAdapter(
            GlideApp.with(requireContext()),
            STATE_CAN_NOT_ADD,
            false,
            ::onProfileClicked,
            ::onPlayClicked,
            {},
            ::onFollowingCategoryClicked
        )
        with(bindings) {
            profileRecyclerList.adapter = adapter
        }
        // getDimension returns pixels, so a dimension of 60px gives 60 * 2 = 120, plus 16 = 136px
        // of empty space below the last row.
        val bottomOffset =
            (resources.getDimension(R.dimen.list_player_space) * 2).roundToInt() + 16
        bottomOffsetDecoration = BottomOffsetDecoration(bottomOffset)
        with(bindings) {
            profileRecyclerList.addItemDecoration(bottomOffsetDecoration)
        }
    }

    private fun initObservers() {
        // Null values are ignored, and each non-null message is shown and then passed to
        // handleErrorMessage.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        }
        viewModel.fetchedFollowingResponse.observe(viewLifecycleOwner) {
            if (it != null) {
                populateAdapter()
                with(bindings) {
                    loadingSpinner.isVisible = false
                }
            }
        }

        // Only the playing, paused and stopped states change isPlaying, and any other state leaves
        // it as it is. Each change rebinds every row so all play indicators redraw.
        mainViewModel.playState.observe(viewLifecycleOwner) {
            if (it == MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING) {
                adapter.isPlaying = true
                adapter.notifyDataSetChanged()
            } else if (it == MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED || it == MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED) {
                adapter.isPlaying = false
                adapter.notifyDataSetChanged()
            }
        }

        // No notify is issued here, so visible rows show the new song only at their next rebind,
        // such as the one a playState change triggers.
        mainViewModel.currentlyPlayingSong.observe(viewLifecycleOwner) {
            adapter.currentlyPlayingSong = it
        }
    }

    /**
     * Adapter receiving fun
     */

    private fun populateAdapter() {
        val items = arrayListOf<ProfileCellUiModel>()
        // The positions are reset first so a section that has disappeared since the last response
        // cannot keep a stale index.
        bandInitPos = -1
        artistInitPos = -1
        userInitPos = -1
        otherInitPos = -1

        // split Users & Others
        val followedUsers = viewModel.fetchedFollowingResponse
            .value?.users
            ?.let {
                // A user with no extended data, or with type "user", goes to users, and any other
                // type goes to other. For example, types "user", null extended and "x" give 2
                // users and 1 other.
                val users = arrayListOf<ShallowUserProfile>()
                val other = arrayListOf<ShallowUserProfile>()
                it.forEach { user ->
                    user.extended?.let { ext ->
                        if (ext.type == "user") {
                            users.add(user)
                        } else other.add(user)
                    } ?: users.add(user)
                }
                Pair(users, other)
            }
        val followedUsersList = followedUsers?.first
        val followedOtherList = followedUsers?.second

        // The stats cell is always item 0, even when every count is 0. The users and others counts
        // come from the split above, not from the raw list.
        items.add(
            ProfileCellUiModel.FollowingStats(
                viewModel.fetchedFollowingResponse.value?.bands?.size ?: 0,
                viewModel.fetchedFollowingResponse.value?.artists?.size ?: 0,
                followedUsersList?.size ?: 0,
                followedOtherList?.size ?: 0
            )
        )

        viewModel.fetchedFollowingResponse.value?.bands?.let {
            if (it.isNotEmpty()) {
                items.add(ProfileCellUiModel.Separator("Bands"))
                // The separator index is taken right after adding it. With stats at 0, the Bands
                // separator is at 1, three bands fill 2 to 4, and the Artists separator lands at
                // 5.
                bandInitPos = items.size - 1
                // After the loop, the last cell's divider is cleared. The cast holds because the
                // list is non-empty, so the last item added is a Band. The same pattern repeats
                // for each section below.
                it.forEach { band ->
                    items.add(ProfileCellUiModel.Band(band))
                }
                (items.last() as ProfileCellUiModel.Band).divider = false
            }
        }

        viewModel.fetchedFollowingResponse.value?.artists?.let {
            if (it.isNotEmpty()) {
                items.add(ProfileCellUiModel.Separator("Artists"))
                artistInitPos = items.size - 1
                it.forEach { artist ->
                    items.add(ProfileCellUiModel.Artist(artist))
                }
                (items.last() as ProfileCellUiModel.Artist).divider = false
            }
        }

        // The split lists are only used when the raw users list is non-empty, and each subsection
        // also needs at least one entry of its own.
        viewModel.fetchedFollowingResponse.value?.users?.let {
            if (it.isNotEmpty()) {
                followedUsersList?.let { users ->
                    if (users.isNotEmpty()) {
                        items.add(ProfileCellUiModel.Separator("Users"))
                        userInitPos = items.size - 1
                        users.forEach { user ->
                            items.add(ProfileCellUiModel.User(user))
                        }
                        (items.last() as ProfileCellUiModel.User).divider = false
                    }
                }

                followedOtherList?.let { others ->
                    if (others.isNotEmpty()) {
                        items.add(ProfileCellUiModel.Separator("Other"))
                        otherInitPos = items.size - 1
                        others.forEach { other ->
                            items.add(ProfileCellUiModel.Others(other))
                        }
                        (items.last() as ProfileCellUiModel.Others).divider = false
                    }
                }
            }
        }
        // submitData suspends, so it runs in a coroutine. PagingData.from wraps the fixed list, so
        // no further pages are loaded.
        lifecycleScope.launch {
            adapter.submitData(PagingData.from(items))
        }
    }

    /**
     * RecyclerClick fun
     */

    private fun onPlayClicked(id: Long, bandName: String) {
        mainViewModel.setSongPreview(id, bandName, null)
    }

    private fun onProfileClicked(shallowProfile: ShallowProfile) {
        // Navigation uses only the profile's id and type.
        navigateProfile(shallowProfile.id, shallowProfile.type)
    }

    /**
     * "user", "band" and "artist" map to their sections, and any other string scrolls to Others.
     * Offset 0 puts the separator at the top, and -1 leaves the list where it is.
     */
    private fun onFollowingCategoryClicked(category: String) {
        when (category) {
            "user" -> {
                if (userInitPos != -1) {
                    (bindings.profileRecyclerList.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(userInitPos, 0)
                }
            }
            "band" -> {
                if (bandInitPos != -1) {
                    (bindings.profileRecyclerList.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(bandInitPos, 0)
                }
            }
            "artist" -> {
                if (artistInitPos != -1) {
                    (bindings.profileRecyclerList.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(artistInitPos, 0)
                }
            }
            else -> {
                if (otherInitPos != -1) {
                    (bindings.profileRecyclerList.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(otherInitPos, 0)
                }
            }

        }
    }
}
