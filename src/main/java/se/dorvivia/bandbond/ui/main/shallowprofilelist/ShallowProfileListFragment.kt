/*
 * Shows a list of profiles: either the followers of a profile or those who liked a post or a
 * comment, chosen by the navigation argument type. onCreateView sets up the host's toolbar, builds
 * the adapter, registers the LiveData observers and then starts the fetch in
 * ShallowProfileListViewModel. Results reach the ProfileListAdapter as a fixed PagingData. Row
 * taps open an artist, band or user profile screen, chosen by the profile's type string. Play taps
 * go to the activity-scoped MainActivityViewModel, whose play state and current song are copied
 * back into the adapter, and the activity's preview player is hidden when the view is torn down.
 */
package se.dorvivia.bandbond.ui.main.shallowprofilelist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.databinding.FragmentShallowProfileListBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.ProfileListAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_NOT_ADD
import se.dorvivia.bandbond.ui.interfaces.PreviewPlayerViewController
import se.dorvivia.bandbond.ui.utils.GlideApp
import timber.log.Timber

/*
* This displays a list of shallow profiles.
* The type of data is determined by the display format passed in - ShallowProfileListViewModel
* In addition the type of data fetched is determined by by 2 fields:
* 1. PROFILE - fetch followers for profile - (profileId, profileType)
* 2. COMMENT/POST - fetch likes for comment/post - (commentId, postId)
* */
@AndroidEntryPoint
class ShallowProfileListFragment : Hilt_ShallowProfileListFragment() {

    private lateinit var binding: FragmentShallowProfileListBinding
    /**
     * Assigned only in onAttach, and only when the host is MainActivity.
     */
    private lateinit var playerViewController: PreviewPlayerViewController
    lateinit var profileListAdapter: ProfileListAdapter

    private val args: ShallowProfileListFragmentArgs by navArgs()
    private val viewModel: ShallowProfileListViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast needs MainActivity to implement PreviewPlayerViewController.
        if (context is MainActivity) {
            playerViewController = context as PreviewPlayerViewController
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentShallowProfileListBinding.inflate(inflater, container, false)


        //set up the ui
        setNavBarVisible(false)
        setToolbarTransparent(false)
        setToolbarVisible(true)
        // Only PROFILE gets the followers title; COMMENT, POST and any other type get the likes
        // title.
        if (args.type == ShallowProfileListViewModel.DisplayState.PROFILE) {
            setToolbarTitle(getString(R.string.followers))
        } else {
            setToolbarTitle(getString(R.string.title_likes))

        }
        setUserAvatarVisible(false)

        // The adapter must exist before the observers run, because they write into
        // profileListAdapter.
        initAdapter()
        initObservers()
        fetchList()


        return binding.root
    }

    /**
     * The row click and play handlers are passed as function references, so adapter callbacks land
     * in onItemClicked and onPlayClicked.
     */
    private fun initAdapter() {
        //initialise the adapter that deals with a list of profiles
        profileListAdapter = ProfileListAdapter(
            GlideApp.with(this),
            STATE_CAN_NOT_ADD,
            false,
            ::onItemClicked,
            ::onPlayClicked,
            null,
            null,
        )

        //initialise the recyclerview
        binding.profileRecyclerView.adapter = profileListAdapter
    }


    fun onItemClicked(shallowProfile: ShallowProfile) {
        // A second quick tap can call navigate after the destination has already changed, and
        // Navigation then throws because the action is not found from the new destination. The
        // exception is caught and logged instead. A type other than "artist", "band" or "user"
        // does nothing.
        try {
            when (shallowProfile.type) {
                "artist" -> {
                    findNavController().navigate(
                        ShallowProfileListFragmentDirections
                            .actionShallowProfileListFragmentToArtistProfileFragment(shallowProfile.id)
                    )
                }
                "band" -> {
                    findNavController().navigate(
                        ShallowProfileListFragmentDirections
                            .actionShallowProfileListFragmentToBandProfileFragment(
                                shallowProfile.id
                            )
                    )
                }
                "user" -> {
                    findNavController().navigate(
                        ShallowProfileListFragmentDirections
                            .actionShallowProfileListFragmentToUserProfileFragment(shallowProfile.id)
                    )
                }
            }
        } catch (e: Exception) {
            Timber.d("caught multi click")
        }
    }


    fun onPlayClicked(id: Long, bandName: String) {
        // Goes through the activity-scoped view model, so the shared preview player reacts rather
        // than anything owned by this fragment.
        mainViewModel.setSongPreview(id, bandName, null)
    }

    private fun initObservers() {
        viewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            if (errorMessage != null) {
                showErrorMessage(errorMessage)
                // Called only after the message is shown; the null check above skips a cleared
                // value.
                viewModel.handleErrorMessage()
            }
        })

        viewModel.profileList.observe(viewLifecycleOwner, { profileList ->
            if (profileList != null) { //list is set when new data arrives
                binding.loadingSpinner.visibility = View.GONE
                if (profileList.isEmpty()) {
                    binding.txtNoData.visibility = View.VISIBLE
                } else {
                    binding.txtNoData.visibility = View.GONE

                    // submitData is a suspend function, hence the coroutine. The empty PagingData
                    // goes in first, so the old list is replaced before the new one is set.
                    lifecycleScope.launch {
                        profileListAdapter.submitData(PagingData.empty())
                        profileListAdapter.submitData(PagingData.from(profileList))
                    }
                }
            }
        })

        // 10 = playing, 20 / -1 = stopped
        mainViewModel.playState.observe(viewLifecycleOwner, { state ->
            when (state) {

                // isPlaying changes state for every row, so the whole list is redrawn to update
                // the play icons. Any other state value is ignored.
                MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING -> {
                    profileListAdapter.isPlaying = true
                    profileListAdapter.notifyDataSetChanged()

                }

                MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED, MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED -> {
                    profileListAdapter.isPlaying = false
                    profileListAdapter.notifyDataSetChanged()
                }

            }
        })

        // The adapter is not notified here; a redraw comes from the play-state observer or from
        // normal rebinding.
        mainViewModel.currentlyPlayingSong.observe(viewLifecycleOwner, { song ->
            profileListAdapter.currentlyPlayingSong = song

        })
    }

    private fun fetchList() {
        binding.loadingSpinner.visibility = View.VISIBLE

        // COMMENT needs both commentId and postId, POST only postId, and PROFILE profileId with
        // profileType. Any other type starts no fetch, so the spinner stays visible.
        when (args.type) {
            ShallowProfileListViewModel.DisplayState.COMMENT -> {
                viewModel.fetchLikesForCommentsInPost(args.commentId, args.postId)
            }
            ShallowProfileListViewModel.DisplayState.POST -> {
                viewModel.fetchLikesForPost(args.postId)

            }
            ShallowProfileListViewModel.DisplayState.PROFILE -> {
                viewModel.fetchFollowersForProfile(args.profileId, args.profileType)
            }
            else -> {}


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs every time the view is destroyed, including when navigating to a profile screen, so
        // the preview does not stay on screen.
        playerViewController.hidePlayer()

    }

}
