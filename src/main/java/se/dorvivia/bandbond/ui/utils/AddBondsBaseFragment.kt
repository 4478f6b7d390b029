/*
 * Shows a paged list of band profiles that the user can add as bonds, along with song preview
 * playback and load and error feedback. onCreateView builds the view binding, view model, Glide
 * requests and bottom offset decoration, then wires the adapter, observers and click listeners.
 * Row taps and add taps go to an OnAddBondsClickListener that the host sets, while play taps start
 * a preview through the shared MainActivityViewModel. The playState and currentlyPlayingSong
 * LiveData from that view model feed back into the adapter so each row can show the current
 * playback state.
 */
package se.dorvivia.bandbond.ui.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import me.zhanghai.android.fastscroll.FastScrollerBuilder
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.databinding.FragmentAddBondsBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.ListLoadStateAdapter
import se.dorvivia.bandbond.ui.adapters.ProfileListAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_ADD
import se.dorvivia.bandbond.ui.interfaces.PreviewPlayerViewController
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import kotlin.math.roundToInt

open class AddBondsBaseFragment : BaseFragment(){

    lateinit var binding: FragmentAddBondsBinding
    lateinit var mainViewModel: MainActivityViewModel
    lateinit var profileListAdapter: ProfileListAdapter
    lateinit var playerViewController: PreviewPlayerViewController
    lateinit var glide: GlideRequests
    /**
     * Extra bottom space for the list so that the last rows are not hidden behind the preview
     * player.
     */
    private lateinit var bottomOffsetDecoration: BottomOffsetDecoration
    private lateinit var onAddBondsClickListener: OnAddBondsClickListener

    interface OnAddBondsClickListener {
        fun onItemClick(shallowBandProfile: ShallowProfile)
        fun onAddClick(shallowBandProfile: ShallowProfile)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if(context is MainActivity)
            // The hosting MainActivity doubles as the preview player controller, and onPlayClick
            // and onDestroy both depend on it.
            playerViewController = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddBondsBinding.inflate(inflater, container, false)
        mainViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        glide = GlideApp.with(this)
        // The popup lambda runs only while scrolling, so it can refer to profileListAdapter even
        // though initAdapter creates the adapter later.
        FastScrollerBuilder(binding.bandList).setPopupTextProvider { profileListAdapter.getPopupText(it) }.build()
        // Offset is twice the player space, rounded, plus 16. For example, a dimension of 56.0 px
        // gives 112 + 16 = 128 px. This must be created before initAdapter, which adds the
        // decoration.
        bottomOffsetDecoration = BottomOffsetDecoration(
            (
                resources.getDimension(R.dimen.list_player_space) * 2
            ).roundToInt() +
                    16
        )
        initAdapter(glide)
        initObservers()
        initClickListeners()
        return binding.root
    }

    /**
     * Must be called before the user taps a row or an add button, because both taps are routed
     * through this listener.
     */
    fun setOnAddBondsClickListener(onAddBondsClickListener: OnAddBondsClickListener) {
        this.onAddBondsClickListener = onAddBondsClickListener
    }

    private fun initAdapter(glide: GlideRequests) {
        profileListAdapter = ProfileListAdapter(
            glide,
            STATE_CAN_ADD,
            false,
            this::onItemClick,
            this::onPlayClick,
            this::onAddClick,
            null
        )
        profileListAdapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                binding.loadingSpinner.visibility = View.VISIBLE
            } else {
                // Checks for errors in this order: prepend, append, then refresh. Only the first
                // error found is shown.
                val errorState = when {
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                errorState?.let {
                    showErrorMessage(it.error.message ?: "Unknown Error")
                    // The retry button is only made visible here and is never hidden in this
                    // class.
                    binding.btnRetry.visibility = View.VISIBLE
                }
                // Any refresh state that is not loading hides the spinner, whether or not an error
                // was found.
                binding.loadingSpinner.visibility = View.GONE
            }
        }
        with(binding.bandList) {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // The footer shows the append load state, and its retry action asks the adapter to
            // retry the failed load.
            adapter = profileListAdapter.withLoadStateFooter(ListLoadStateAdapter { profileListAdapter.retry() })
            addItemDecoration(bottomOffsetDecoration)
        }
    }

    /**
     * A null list is ignored. Otherwise the list is cleared first and then replaced by a fixed,
     * non-paged snapshot that is a copy of the given list.
     */
    fun submitBandList(bands: List<ProfileCellUiModel>?) {
            lifecycleScope.launch {
                bands?.let {
                    profileListAdapter.submitData(PagingData.empty())
                    profileListAdapter.submitData(PagingData.from(it.toList()))
                }
            }
    }

    private fun onAddClick(shallowBandProfile: ShallowProfile) {
        onAddBondsClickListener.onAddClick(shallowBandProfile)
    }

    private fun onItemClick(shallowBandProfile: ShallowProfile) {
        // Tapping a row does the same thing as tapping its add button.
        onAddClick(shallowBandProfile)
    }

    fun onPlayClick(bandId: Long, bandName: String) {
        mainViewModel.setSongPreview(bandId, bandName, null)
        if(playerViewController.playerVisible().not()){
            // The decoration is removed before it is re-added so it is never applied twice.
            // Re-adding it refreshes the insets so the list leaves room for the player that is
            // about to appear.
            binding.bandList.removeItemDecoration(bottomOffsetDecoration)
            binding.bandList.addItemDecoration(bottomOffsetDecoration)
        }
    }

    private fun initObservers() {
        mainViewModel.playState.observe(viewLifecycleOwner) {
            // 10 marks active playback; 20 and -1 mark a stopped player
            when(it) {
                MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING -> {
                    profileListAdapter.isPlaying = true
                    // Rebinds every row so that the play and pause icons match the new state. Any
                    // other playState value leaves the adapter unchanged.
                    profileListAdapter.notifyDataSetChanged()
                }
                MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED,
                MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED -> {
                    profileListAdapter.isPlaying = false
                    profileListAdapter.notifyDataSetChanged()
                }
            }
        }

        mainViewModel.currentlyPlayingSong.observe(viewLifecycleOwner) {
            // Only stores the song; rows show it the next time they are bound, for example after a
            // playState change.
            profileListAdapter.currentlyPlayingSong = it

        }
    }

    private fun initClickListeners(){
        binding.imgCheckInfo.setOnClickListener{
            MaterialAlertDialogBuilder(requireContext())
                .setView(R.layout.dialog_info_checkbox)
                .setPositiveButton(R.string.ok,null).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the shared player so it does not stay on screen after this fragment has gone.
        playerViewController.hidePlayer()
        closeKeyBoard()
    }
}
