/*
 * Shows a list of all band profiles with section headers, a fast scroller and an index column, and
 * links each row to the activity's song-preview player. onCreateView inflates the binding,
 * registers observers, builds the adapter, and asks the view model to load bands only when none
 * are held yet. When the band observer receives a list, it replaces the adapter's data and
 * rebuilds the sections and the index column. Play-state and now-playing updates from the
 * activity-scoped view model drive the adapter's highlight. The shouldHidePlayer flag, reset on
 * resume and cleared by item clicks, decides whether onDestroyView hides the player.
 */
package se.dorvivia.bandbond.ui.main.explore

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.databinding.FragmentProfileListBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.ProfileListAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_NOT_ADD
import se.dorvivia.bandbond.ui.interfaces.PreviewPlayerViewController
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.createIndexColumn

@AndroidEntryPoint
class ExploreAllBandsFragment : Hilt_ExploreAllBandsFragment() {

    private val viewModel: ExploreAllBandsViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    lateinit var binding: FragmentProfileListBinding
    /**
     * Set only when the host is MainActivity, and onDestroyView reads it, so the fragment must be
     * attached to MainActivity.
     */
    private lateinit var playerViewController: PreviewPlayerViewController

    lateinit var profileListAdapter: ProfileListAdapter
    /**
     * True unless an item click starts navigation to a profile; onDestroyView reads it to decide
     * whether to hide the player.
     */
    private var shouldHidePlayer = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is MainActivity) {
            playerViewController = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileListBinding.inflate(inflater, container, false)

        val fastScroller = binding.profileRecyclerList
        FastScrollerBuilder(fastScroller).build()

        // Observers are registered before the adapter exists; this works because LiveData delivers
        // values only once the view lifecycle reaches STARTED, and by then initAdapter has
        // assigned profileListAdapter.
        initObservers()
        initAdapter()
        fetchBandData()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Restores the default after returning from a profile, so leaving this screen any other
        // way hides the player again.
        shouldHidePlayer = true
    }

    private fun initObservers() {
        mainActivityViewModel.playState.observe(viewLifecycleOwner) {
            // update whether the adapter highlights the playing list item
            when (it) {
                MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING -> {
                    profileListAdapter.isPlaying = true
                    profileListAdapter.notifyDataSetChanged()
                }
                MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED, MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED -> {
                    profileListAdapter.isPlaying = false
                    profileListAdapter.notifyDataSetChanged()
                }
            }
        }
        mainActivityViewModel.currentlyPlayingSong.observe(viewLifecycleOwner) { nowPlayingEntity ->
            profileListAdapter.currentlyPlayingSong = nowPlayingEntity
        }
        viewModel.bands.observe(viewLifecycleOwner) { shallowProfiles ->
            shallowProfiles?.let {
                // submitData is a suspend function, so the update runs in a coroutine, and these
                // steps run in sequence.
                lifecycleScope.launch {
                    binding.loadingSpinner.visibility = View.GONE
                    // submit an empty list first, then the new data
                    profileListAdapter.submitData(PagingData.empty())
                    profileListAdapter.submitData(PagingData.from(shallowProfiles))
                    // Sections and the index column come from the same list just submitted, so
                    // index entries line up with row positions.
                    profileListAdapter.createSections(shallowProfiles)
                    createIndexColumn(
                        context,
                        binding.indexColumn,
                        profileListAdapter.indexList,
                        binding.profileRecyclerList.layoutManager as LinearLayoutManager
                    )
                }
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                showErrorMessage(errorMessage = it)
                // Runs only after a non-null message has been shown; a null value passes through
                // without any effect.
                viewModel.handleErrorMessage()
            }
        }
    }

    private fun initAdapter() {
        profileListAdapter = ProfileListAdapter(
            glide = GlideApp.with(this),
            STATE_CAN_NOT_ADD,
            false,
            ::onItemClicked,
            ::onPlayClicked,
            null,
            null
        )
        binding.profileRecyclerList.adapter = profileListAdapter
    }

    private fun fetchBandData() {
        // A cached value means the view model outlived a previous view, and the observer will
        // redeliver it, so no spinner or refetch is needed.
        if (viewModel.bands.value == null) {
            binding.loadingSpinner.visibility = View.VISIBLE
            viewModel.fetchAllBands()
        }
    }

    fun onItemClicked(shallowProfile: ShallowProfile) {
        // Keeps the preview player visible while the profile screen replaces this view.
        shouldHidePlayer = false
        navigateProfile(shallowProfile.id, shallowProfile.type)
    }

    fun onPlayClicked(id: Long, bandName: String) {
        mainActivityViewModel.setSongPreview(id, bandName, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (shouldHidePlayer) {
            playerViewController.hidePlayer()
        }
    }
}
