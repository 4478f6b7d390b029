/*
 * Shows the profiles the user follows and lets a left swipe unfollow one; a tab strip splits them
 * into bands, artists, fans and others. onCreateView wires things in a fixed order: observers, tab
 * and click listeners, the paging adapter, the swipe callback, the list, and finally the fetch. A
 * successful fetch reveals the tabs and loads the list for viewModel.currentTabState. Tab changes
 * and the fetch result both go through the set*ListData methods, which replace the adapter's
 * contents with a static list held by the view model. Removing a band takes two steps: the swipe
 * stores its id and position in the view model and opens a dialog, then the deleteState and
 * removeBandSuccess observers finish the removal and reload the band list.
 */
package se.dorvivia.bandbond.ui.main.mybonds

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.databinding.FragmentMyBondsBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.ListLoadStateAdapter
import se.dorvivia.bandbond.ui.adapters.ProfileListAdapter
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_NOT_ADD
import se.dorvivia.bandbond.ui.interfaces.PreviewPlayerViewController
import se.dorvivia.bandbond.ui.utils.BottomOffsetDecoration
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.utils.STATE_DELETE_BAND
import se.dorvivia.bandbond.ui.utils.STATE_DELETE_MEMBERS
import se.dorvivia.bandbond.ui.viewholders.BaseProfileCellViewHolder
import timber.log.Timber

@AndroidEntryPoint
class MyBondsFragment : Hilt_MyBondsFragment() {

    private var _binding: FragmentMyBondsBinding? = null
    /**
     * Non-null view of _binding; reading it before onCreateView inflates it or after onDestroyView
     * clears it throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var glide: GlideRequests
    private lateinit var mainViewModel: MainActivityViewModel

    private lateinit var playerViewController: PreviewPlayerViewController

    private lateinit var swipeCallback: ItemTouchHelper.SimpleCallback

    lateinit var profileAdapter: ProfileListAdapter

    private lateinit var bottomOffsetDecoration: BottomOffsetDecoration

    val viewModel: MyBondsViewModel by viewModels()

    private var trashBinIcon: Drawable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The property is only set here, so onStart, onStop and the add button all require the
        // host to be MainActivity.
        if(context is MainActivity){
            playerViewController = context
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with resetPlayerPosition in onStop, so the player is shifted only while this
        // fragment is started.
        playerViewController.movePlayerUp(60)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolbarTitle(getString(R.string.title_my_bonds))
        setNavBarVisible(false)
        setToolbarTransparent(false)
        setToolbarVisible(true)
        setUserAvatarVisible(false)

        mainViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        _binding = FragmentMyBondsBinding.inflate(inflater, container, false)

        glide = GlideApp.with(this)

        // Bottom padding in pixels, so the last rows can scroll clear of the player: twice
        // list_player_space plus 16. For example, a 50px dimension gives 100 + 16 = 116.
        bottomOffsetDecoration = BottomOffsetDecoration(
            (resources.getDimension(R.dimen.list_player_space).times(2)).roundToInt() + 16)
        binding.myBondList.addItemDecoration(bottomOffsetDecoration)

        // Loaded here, but none of the swipe drawing below draws it.
        trashBinIcon = ResourcesCompat.getDrawable(requireContext().resources, R.drawable.trash, null)

        // The observers are registered before initAdapter sets profileAdapter. This works because
        // LiveData only delivers once the view lifecycle is started, by which time the adapter
        // exists.
        initObservers()
        initListeners()
        initClickListeners(container)
        initAdapter()
        initSwipeCallback()
        initRecyclerView()
        initFetchFollowing()

        // Kept hidden until the fetchFollowingSuccess observer receives true.
        binding.myBondTableLayout.visibility = View.GONE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFirebaseScreenView("my_bonds", "MyBondsFragment", null)
    }

    override fun onResume() {
        super.onResume()
        // getTabAt returns null for a stored index outside the tab range. In that case the state
        // falls back to 0 and nothing is selected.
        val tab = binding.myBondTableLayout.getTabAt(viewModel.currentTabState)
        if(tab == null) {
            viewModel.currentTabState = 0
            return
        }
        // Selecting a different tab fires onTabSelected, which loads that list. Re-selecting the
        // current tab only reaches the empty onTabReselected, so the list is not reloaded then.
        tab.select()
    }

    private fun initObservers(){

        //preview player state: 10 playing, 20 stopped, -1 error
        mainViewModel.playState.observe(viewLifecycleOwner){ playState ->
            when(playState){
                // Every row is rebound so each play button reflects the new state. Any other
                // state, such as the error value, leaves the adapter untouched.
                MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING -> {
                    profileAdapter.isPlaying = true
                    profileAdapter.notifyDataSetChanged()
                }
                MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED, MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED -> {
                    profileAdapter.isPlaying = false
                    profileAdapter.notifyDataSetChanged()
                }
            }
        }
        // Only stored on the adapter; rows pick it up at their next rebind, for example the
        // notifyDataSetChanged from a play-state change.
        mainViewModel.currentlyPlayingSong.observe(viewLifecycleOwner){ song ->
            profileAdapter.currentlyPlayingSong = song
        }


        // A null value is ignored. A non-null message stops the spinner started by
        // initFetchFollowing, is shown, and is then passed back through handleErrorMessage.
        viewModel.errorMessage.observe(viewLifecycleOwner){ errMsg ->
            if(errMsg != null) {
                binding.loadingSpinner.visibility = View.GONE
                showErrorMessage(errMsg)
                viewModel.handleErrorMessage()
            }
        }

        // The spinner is hidden whatever the outcome. Only a true value reveals the tabs and loads
        // the current tab's list, and indexes outside 0 to 3 load nothing.
        viewModel.fetchFollowingSuccess.observe(viewLifecycleOwner){ success ->
            binding.loadingSpinner.visibility = View.GONE
            if(success == true) {
                Timber.d("fetch following success")
                binding.myBondTableLayout.visibility = View.VISIBLE

                when(viewModel.currentTabState){
                    0 -> setBandListData()
                    1 -> setArtistListData()
                    2 -> setUserListData()
                    3 -> setOtherListData()
                }
            }
        }

        // Result of the unfollow dialog. The two delete states both remove the stored band id and
        // differ only in the boolean they pass. Any other non-null state just rebinds the adapter,
        // which redraws the row that was swiped away.
        deleteState.observe(viewLifecycleOwner) { state ->
            if(state != null){
                when(state){
                    STATE_DELETE_MEMBERS -> {
                        viewModel.removeBandById(viewModel.idToBeRemoved, true)
                    }
                    STATE_DELETE_BAND -> {
                        viewModel.removeBandById(viewModel.idToBeRemoved, false)
                    }
                    else -> { profileAdapter.notifyDataSetChanged() }
                }
                // removeBandById has already received the id as an argument, so clearing it here
                // does not affect the removal in progress. posToBeRemoved stays set for the
                // removeBandSuccess check.
                viewModel.resetRemoveId()
                handleDeleteBandState()
            }
        }

        viewModel.removeBandSuccess.observe(viewLifecycleOwner){ success ->
            if(success != null){
                // A position of -1 means no band swipe is pending. In that case, or on failure,
                // the list is left as it is and only the stored position is reset.
                if(success && viewModel.posToBeRemoved != -1) {
                    lifecycleScope.launch {
                        // The list is cleared and then filled again from viewModel.bands, so the
                        // removed band disappears from the list.
                        profileAdapter.submitData(PagingData.empty())
                        profileAdapter.submitData(PagingData.from(viewModel.bands))
                        sendEventToFirebase("remove_bonds", null)
                    }
                }
                // Runs for any non-null result, so a later removal event cannot reuse a stale
                // position.
                viewModel.resetRemovePos()
            }
        }

        // The artist and fan rows were already removed from the adapter at swipe time, so these
        // observers only report the event.
        viewModel.removeArtistSuccess.observe(viewLifecycleOwner){ success ->
            if(success == true){
                sendEventToFirebase("remove_bonds", null)
            }
        }

        viewModel.removeUserSuccess.observe(viewLifecycleOwner){ success ->
            if(success == true){
                sendEventToFirebase("remove_bonds", null)
            }
        }

    }

    private fun initListeners(){
        // The tab index is stored before the list is switched, so onResume and the fetch observer
        // restore the same tab. A position that matches none of the four tab states changes
        // nothing.
        binding.myBondTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    viewModel.currentTabState = tab.position

                    when(viewModel.currentTabState){
                        viewModel.tabStateBand -> {
                            setBandListData()
                            binding.infoBar.root.visibility = View.VISIBLE
                        }
                        viewModel.tabStateArtist -> {
                            setArtistListData()
                            binding.infoBar.root.visibility = View.VISIBLE
                        }
                        viewModel.tabStateFan -> {
                            setUserListData()
                            binding.infoBar.root.visibility = View.VISIBLE
                        }
                        viewModel.tabStateOthers -> {
                            setOtherListData()
                            binding.infoBar.root.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun initClickListeners(container: ViewGroup?){
        binding.btnAddBonds.setOnClickListener {
            // Navigation failures are swallowed, but the player is still hidden afterwards.
            try {
                findNavController().navigate(MyBondsFragmentDirections.actionMyBondsFragmentToAddBondsFragment())
            } catch (e: Exception) {}

            playerViewController.hidePlayer()
        }

        binding.infoBar.root.setOnClickListener {
            // Inflated against the container for layout parameters only, without attaching it, and
            // used as the dialog's custom title.
            val view = this.layoutInflater.inflate(R.layout.custom_verified_title, container, false)
            val message = getString(R.string.bandbond_verified_full_info)

            showInfoDialog(null, message, view)
        }

    }

    private fun initAdapter(){
        profileAdapter = ProfileListAdapter(glide, STATE_CAN_NOT_ADD, false,
            this::onItemClick,
            this::onPlayClick,
            this::onAddClick,
            {})

        // Only the first error found is shown, checking prepend, then append, then refresh. A
        // throwable without a message falls back to "Unknown error".
        profileAdapter.addLoadStateListener { loadState ->
            val errorState = loadState.prepend as? LoadState.Error
                ?: loadState.append as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error

            if(errorState != null){
                Timber.e("ERROR: ${errorState.error.message}")
                showErrorMessage(errorState.error.message?:"Unknown error")
            }
        }

        profileAdapter.showHint = true
    }

    private fun initSwipeCallback(){
        // Drag directions are 0, so only left swipes are handled and the onMove result is never
        // used for reordering.
        swipeCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only profile cells carry the id and foreground view needed here; other holders,
                // such as the load-state footer, are ignored.
                if(viewHolder !is BaseProfileCellViewHolder) return

                val tab = viewModel.currentTabState
                if (tab == viewModel.tabStateBand) {
                    // Band removal waits for the dialog, so the id and position are kept in the
                    // view model for the deleteState and removeBandSuccess observers.
                    viewModel.idToBeRemoved = viewHolder.id
                    viewModel.posToBeRemoved = viewHolder.absoluteAdapterPosition

                    val bandName = viewHolder.shallowProfile.name

                    // A band without a name is shown with an empty string in the dialog.
                    showUnFollowBandDialog( bandName ?: "")

                } else if(tab == viewModel.tabStateArtist) {

                    // Artists and fans are removed at once, with no confirmation. The row is
                    // dropped from the adapter straight away instead of waiting for the removal
                    // result.
                    viewModel.removeArtistById(viewHolder.id)
                    profileAdapter.notifyItemRemoved(viewHolder.absoluteAdapterPosition)

                } else if(tab == viewModel.tabStateFan) {

                    // The same call handles fans and others, told apart by the tab state passed as
                    // the second argument.
                    viewModel.removeFanById(viewHolder.id, viewModel.tabStateFan)
                    profileAdapter.notifyItemRemoved(viewHolder.absoluteAdapterPosition)

                } else if(tab == viewModel.tabStateOthers) {

                    viewModel.removeFanById(viewHolder.id, viewModel.tabStateOthers)
                    profileAdapter.notifyItemRemoved(viewHolder.absoluteAdapterPosition)

                }
            }

            //Only the foreground view of the cell moves while swiping
            override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {

                if(viewHolder !is BaseProfileCellViewHolder) return

                val foreground = viewHolder.foreground

                // Only the cell's foreground moves with the finger, so the views behind it stay in
                // place.
                ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foreground, dX, dY, actionState, isCurrentlyActive)

            }

            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                // A row must travel 70% of its width to count as swiped; on a 1000px wide row that
                // is 700px.
                return 0.7f
            }

        }
    }

    /**
     * Each profile type opens its own profile screen by id. Any other ShallowProfile subtype does
     * nothing, and navigation exceptions are only logged.
     */
    fun onItemClick(profile: ShallowProfile){
        try {
            when (profile) {
                is ShallowBandProfile -> {
                    findNavController().navigate(MyBondsFragmentDirections.actionMyBondsFragmentToBandProfileFragment(profile.id))
                }

                is ShallowArtistProfile -> {
                    findNavController().navigate(
                        MyBondsFragmentDirections.actionMyBondsFragmentToArtistProfileFragment(
                            profile.id
                        )
                    )
                }

                is ShallowUserProfile -> {
                    findNavController().navigate(
                        MyBondsFragmentDirections.actionMyBondsFragmentToUserProfileFragment(
                            profile.id
                        )
                    )
                }
            }
        }catch (e: Exception){
            Timber.d("caught nav error")
        }
    }

    fun onPlayClick(id: Long, name: String){
        mainViewModel.setSongPreview(id, name, null)
    }

    /**
     * The adapter's add action opens the same profile screen as tapping the row.
     */
    fun onAddClick(profile: ShallowProfile){
        onItemClick(profile)
    }

    private fun initRecyclerView(){
        binding.myBondList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            // The footer shows paging load states, and its retry button asks the adapter to retry
            // the failed load.
            adapter = profileAdapter.withLoadStateFooter(
                ListLoadStateAdapter { profileAdapter.retry() }
            )

            // The decoration was already added in onCreateView, so the count is 1 here and this
            // check prevents the padding from being added twice.
            if (itemDecorationCount == 0) addItemDecoration(bottomOffsetDecoration)
        }

        // swipe listener
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.myBondList)
    }

    private fun initFetchFollowing(){
        Timber.d("init fetch following")
        // The spinner stays visible until the fetchFollowingSuccess or errorMessage observer hides
        // it.
        binding.loadingSpinner.visibility = View.VISIBLE
        viewModel.fetchFollowing()
    }

    private fun setBandListData(){
        // Clears the adapter, submits the current band list, rebinds every row and then shows the
        // empty text if the list has no items. The three setters below follow the same pattern for
        // their own lists.
        lifecycleScope.launch {
            profileAdapter.showHint = true
            profileAdapter.submitData(PagingData.empty())
            profileAdapter.submitData(PagingData.from(viewModel.bands))
            profileAdapter.notifyDataSetChanged()

            setEmptyText(viewModel.bands.size)
        }
    }

    private fun setArtistListData(){
        lifecycleScope.launch {
            profileAdapter.showHint = true
            profileAdapter.submitData(PagingData.empty())
            profileAdapter.submitData(PagingData.from(viewModel.artists))
            profileAdapter.notifyDataSetChanged()

            setEmptyText(viewModel.artists.size)
        }
    }

    private fun setUserListData(){
        lifecycleScope.launch {
            profileAdapter.showHint = true
            profileAdapter.submitData(PagingData.empty())
            profileAdapter.submitData(PagingData.from(viewModel.users))
            profileAdapter.notifyDataSetChanged()

            setEmptyText(viewModel.users.size)
        }
    }

    private fun setOtherListData(){
        lifecycleScope.launch {
            profileAdapter.showHint = true
            profileAdapter.submitData(PagingData.empty())
            profileAdapter.submitData(PagingData.from(viewModel.others))
            profileAdapter.notifyDataSetChanged()

            setEmptyText(viewModel.others.size)
        }
    }

    private fun setEmptyText(size: Int) {
        binding.txtEmpty.apply {
            // Any size of zero or less shows the empty text; a positive size hides it.
            visibility = if(size <= 0) View.VISIBLE else View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        playerViewController.resetPlayerPosition()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        closeKeyBoard()
        // Releases the view binding; any later access through binding throws until onCreateView
        // inflates it again.
        _binding = null
    }

}
