/*
 * Lets the user pick bands or events to tag and hands the choice back to the previous screen. The
 * state in the navigation arguments decides which list is used. In BANDS state a RecyclerView with
 * a selection adapter shows profiles. In EVENT state a Compose list of TagEventItem rows is shown
 * instead, and the other view is hidden. Both paths load through TagViewModel.fetchData, filter
 * through the search box's text watcher, and finish through the continue button, which writes the
 * result into the previous back stack entry's SavedStateHandle and pops. initArgs has to run
 * before anything that reads argState, since every branch depends on it.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.remote.entities.SuperShallowEvent
import se.dorvivia.bandbond.databinding.FragmentAddTagsBinding
import se.dorvivia.bandbond.ui.adapters.ProfileListSelectionAdapter
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.ui.utils.BottomOffsetDecoration
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.createBandNamesCompact
import se.dorvivia.bandbond.ui.utils.createLocationMedium
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.dpToPx
import se.dorvivia.bandbond.utils.getThumbnailPath
import timber.log.Timber


/**
 * Result keys holding the same strings that initClickListener writes as literals into the previous
 * entry's SavedStateHandle.
 */
const val KEY_UPDATE_BANDS = "bands"
const val KEY_UPDATE_EVENTS = "events"
const val KEY_UPDATE_EVENT_MODEL = "event-model"

/**
 * Holds per-view state set up in onCreateView; argState and argBands are lateinit and only
 * readable after initArgs has run.
 */
@AndroidEntryPoint
class TagFragment : Hilt_TagFragment() {

    /**
     * Left non-private; TagFragmentClearSearchClick reaches searchText through it. It is assigned
     * in onCreateView before any other view access.
     */
    lateinit var binding: FragmentAddTagsBinding
    private lateinit var bottomOffsetDecoration: BottomOffsetDecoration
    private val args: TagFragmentArgs by navArgs()
    private lateinit var argState: TagViewModel.State
    private lateinit var argBands: LongArray
    /**
     * Only initialized in BANDS state by initAdapters; the band observer, onBandItemClicked and
     * its limit error path all use it.
     */
    private lateinit var bandAdapter: ProfileListSelectionAdapter
    /**
     * Scoped to this fragment through viewModels(); it is internal, and
     * TagFragmentInitEventAdapter111 reads its events list.
     */
    internal val viewModel: TagViewModel by viewModels()
    /**
     * True while the search box holds text; the text watcher and TagFragmentClearSearchClick keep
     * it updated.
     */
    var isSearching = false
    /**
     * Navigation origin; in EVENT state, null or "edit" decides which result key the continue
     * button writes.
     */
    private var from: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAddTagsBinding.inflate(
            inflater,
            container,
            false
        )

        // Must come before the state checks below, which read argState.
        initArgs(args)

        // Only one list is wired per instance: the RecyclerView for bands, the Compose list for
        // events.
        if(argState == TagViewModel.State.BANDS) {
            initAdapters()
        } else {
            initEventAdapter()
        }

        binding.txtBandTag.text = if(argState == TagViewModel.State.BANDS) getString(R.string.text_tag_bands) else getString(
            R.string.text_tag_events
        )

        initClickListener()
        initObservers()
        // The observers are already registered when loading starts; argBands is passed along with
        // the state.
        viewModel.fetchData(argState, argBands)

        // Converts 116 dp to pixels for the recycler's bottom offset decoration, which is added in
        // both states.
        bottomOffsetDecoration = BottomOffsetDecoration(dpToPx(116).toInt())
        binding.profileRecyclerView.addItemDecoration(bottomOffsetDecoration)

        return binding.root
    }

    /**
     * Copies the navigation arguments into fields; from is null when the caller did not pass it,
     * since TagFragmentArgs defaults it to null.
     */
    private fun initArgs(args: TagFragmentArgs) {
        argState = args.state
        argBands = args.bands
        from = args.from
    }

    /**
     * Sets up BANDS mode with a multi-select adapter (not radio buttons, not single-add) that
     * starts with an empty list until onBandsFetchSuccess fills it.
     */
    private fun initAdapters() {
        bandAdapter = ProfileListSelectionAdapter(
            asRadioButtons = false,
            profileList = listOf(),
            singleAdd = false,
            onAddClicked = ::onBandItemClicked,
            glide = GlideApp.with(this@TagFragment)
        )
        // Hides the Compose list, which only initEventAdapter uses.
        binding.composeTagList.visibility = View.GONE
        binding.profileRecyclerView.adapter = bandAdapter
        // Drives the XML spinner from isLoading; event mode shows its own spinner inside Compose
        // instead.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.loadingSpinner.visibility = if(it) { View.VISIBLE } else { View.GONE }
        }
    }

    /**
     * The written result depends on argState and from. BANDS writes the selected bands. EVENT with
     * from null writes the converted selected events. EVENT with from "edit" writes one
     * EventTagModel. Any other from value in EVENT state writes nothing but still pops.
     */
    private fun initClickListener() {
        binding.btnContinue.setOnClickListener {
            // Hides the button right away, before any result is written or navigation happens.
            it.visibility = View.GONE
            val nextDestination = findNavController()

            if(argState == TagViewModel.State.BANDS) {
                // With no previous back stack entry the safe calls store nothing, but popBackStack
                // below still runs.
                nextDestination.previousBackStackEntry?.savedStateHandle?.set("bands", viewModel.getSelectedBands())
            }

            if(argState == TagViewModel.State.EVENT && from == null) {
                nextDestination.previousBackStackEntry?.savedStateHandle?.set("events", viewModel.convertSelectedEvents())
            }

            if(argState == TagViewModel.State.EVENT && from == "edit") {
                // Takes the first event whose isSelected value is true and copies only its id,
                // type and titleAlt; with none selected the stored value is null.
                nextDestination.previousBackStackEntry?.savedStateHandle?.set("event-model", viewModel.events.firstOrNull {
                    it.isSelected.value
                }?.event?.let { event ->
                    EventTagModel(
                        id = event.id,
                        type = event.type,
                        titleAlt = event.titleAlt
                    )
                })
            }
            // Runs after the writes above, so the values are already in the previous entry when it
            // comes back.
            nextDestination.popBackStack()
        }
    }

    /**
     * Registers the band list observer and the search box watcher.
     */
    private fun initObservers() {
        // Null emissions are ignored; a list replaces the adapter's contents wholesale, and the
        // button label is then recomputed from the view model's selection.
        viewModel.onBandsFetchSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.d("it: ${it.size}")
                bandAdapter.profileList = it
                bandAdapter.notifyDataSetChanged()
                updateContinueButton()
            }
        }

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // no-op
            }

            // Empty text ends search mode and restores the full list for the current state. Any
            // other text runs a search with the whole query on every change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.isEmpty() == true) {
                    isSearching = false
                    binding.btnClearSearch.visibility = View.GONE
                    if(argState == TagViewModel.State.BANDS)
                        viewModel.resetSearchBand() else viewModel.resetSearchEvents()
                } else {
                    isSearching = true
                    binding.btnClearSearch.visibility = View.VISIBLE
                    if(argState == TagViewModel.State.BANDS)
                        viewModel.searchBands(s.toString())
                    else
                        viewModel.searchEventData(s.toString())
                    // Set again on each non-empty change. Clearing the text re-enters
                    // onTextChanged with empty text, which hides this button and resets the
                    // search.
                    binding.btnClearSearch.setOnClickListener {
                        binding.searchText.setText("")
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // NoOp
            }
        })
    }

    /**
     * Sets up EVENT mode in the ComposeView: one TagEventItem row per view model event, plus a
     * centered spinner while loading.
     */
    private fun initEventAdapter() {
        binding.composeTagList.visibility = View.VISIBLE
        // Ties disposal of the composition to destruction of the view tree's lifecycle.
        binding.composeTagList.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeTagList.setContent {
            // observeAsState is null until the LiveData emits, so the check below treats null as
            // not loading.
            val isLoading = viewModel.isLoading.observeAsState()
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Each row's click passes its underlying event to onEventItemClicked.
                items(viewModel.events) { tagEventUiModel ->
                    TagEventItem(tagEventUiModel) {
                        onEventItemClicked(tagEventUiModel.event)
                    }
                }
            }

            Timber.d("is loading : ${isLoading.value}")
            if (isLoading.value == true) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(50.dp),
                        color = bandbondRed,
                    )
                }
            }
        }

    }

    /**
     * Renders one event row: an image box of at most 90 dp with a type overlay, a weighted text
     * column, and a bookmark and arrow column, followed by an indented divider.
     */
    @Composable
    fun TagEventItem(tagEventUiModel: TagViewModel.TagEventUiModel, onTagClicked: () -> Unit) {
        // Hidden rows emit nothing, not even the divider, so filtered-out events take no space.
        if (tagEventUiModel.isHidden.value) return
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Selected rows get a bandbondRed background and others a black one; the whole 90 dp
            // row is the click target.
            Row(
                modifier = Modifier
                    .height(90.dp)
                    .background(
                        if (tagEventUiModel.isSelected.value) bandbondRed else Color.Black
                    )
                    .clickable { onTagClicked() },
                verticalAlignment = Alignment.CenterVertically
            ) {

                Box(modifier = Modifier.sizeIn(maxWidth = 90.dp, maxHeight = 90.dp)) {
                    val context = LocalContext.current
                    // Falls back to the first band's image when the event has none; with no bands
                    // either, null reaches getThumbnailPath.
                    val imageUrl = tagEventUiModel.event.image ?: tagEventUiModel.event.bands.firstOrNull()?.image
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(getThumbnailPath("180sq", imageUrl))
                            .build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxHeight(),
                        contentScale = ContentScale.Crop
                    )
                    // -1 marks any type other than show, festival or release, and no overlay Icon
                    // is drawn for it.
                    val eventOverlayResourceId = when (tagEventUiModel.event.type) {
                        "show" -> { R.drawable.event_show_overlay }
                        "festival" -> {R.drawable.event_festival_overlay}
                        "release" -> {R.drawable.event_record_overlay}
                        else -> -1
                    }
                    if (eventOverlayResourceId != -1) {
                        Icon(
                            painter = painterResource(eventOverlayResourceId),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopEnd),
                            tint = Color.Unspecified
                        )
                    }

                }

                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                ) {
                    // Band names are computed once and reused for the main or the bottom line
                    // depending on type; blank names show as "N/A".
                    val bandNamesDescription = createBandNamesCompact(tagEventUiModel.event)

                    // Lines by type: festival shows title (or titleAlt) over band names; release
                    // shows band names over title (or titleAlt); any other type shows band names
                    // over the location. For example, a release with a null title shows titleAlt
                    // on the bottom line.
                    val mainText = when (tagEventUiModel.event.type) {
                        "festival" -> {
                            tagEventUiModel.event.title ?: tagEventUiModel.event.titleAlt
                        }
                        "release" -> {
                            if (bandNamesDescription.isBlank()) "N/A" else bandNamesDescription
                        }
                        else -> {
                            if (bandNamesDescription.isBlank()) "N/A" else bandNamesDescription
                        }
                    }

                    val bottomText = when (tagEventUiModel.event.type) {
                        "festival" -> {
                            if (bandNamesDescription.isBlank()) "N/A" else bandNamesDescription
                        }
                        "release" -> {
                            tagEventUiModel.event.title ?: tagEventUiModel.event.titleAlt
                        }
                        else -> {
                            val locString = createLocationMedium(tagEventUiModel.event)
                            if (locString.isBlank()) "N/A" else locString
                        }
                    }
                    Column {
                        // A null formatted date becomes an empty line.
                        val formattedDateString =
                            DateHelper.getShortDateFormat(tagEventUiModel.event.startTime) ?: ""
                        Text(
                            text = mainText,
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = bottomText,
                            color = Color.White,
                            fontSize = 12.sp
                        )
                        Text(
                            text = formattedDateString,
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    }
                }

                Box(
                    modifier = Modifier.fillMaxHeight()
                ) {
                    // The bookmark only shows for saved events; the arrow is drawn in every row.
                    if (tagEventUiModel.event.saved) {
                        Icon(
                            painter = painterResource(R.drawable.event_bookmark),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopCenter),
                            tint = coldGray
                        )
                    }

                    Icon(
                        painter = painterResource(R.drawable.arrow_right),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center),
                        tint = Color.Unspecified
                    )
                }
            }
            // The 106 dp start padding is the 90 dp maximum image width plus the 16 dp text
            // padding, so the divider starts under the text column.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 106.dp),
                color = coldGray
            )
        }
    }

    /**
     * Renders TagEventItem with one fixed release event that has a single band, a null title and a
     * titleAlt, so the bottom line falls back to titleAlt; taps do nothing.
     */
    @Composable
    fun PreviewTagEventItem() {
        TagEventItem(
            tagEventUiModel = TagViewModel.TagEventUiModel(
                remember { mutableStateOf(true) },
                ShallowEventModel(
                    id = 12771,
                    type = "release",
                    startTime = "2022-03-18T11:00:00.000000Z",
                    bands = mutableListOf(
                        ShallowBandProfile(
                            id = 46,
                            type = "band",
                            name = "Dark Funeral",
                            image = "bands/profile_a3b.jpg",
                            isFollowing = true,
                            official = true,
                            hasSongPreview = false,
                            published = "2019-11-15T22:08:59.184621Z"
                        )
                    ),
                    titleAlt = "We Are The Apocalypse",
                    image = "events/dark_funeral_we_are_the_apocalypse.jpeg",
                    saved = false,
                    title = null,
                    cancelled = false,
                    online = false,
                    numPosts = 0,
                    numSaved = 0,
                    notification = false,
                    parentEvent = SuperShallowEvent(
                        id = 1,
                        type = "festival",
                        title = ""
                    )
                )
            ),
            onTagClicked = { }
        )
    }

    /**
     * Closes the keyboard before handing the event to the view model's click handling.
     */
    private fun onEventItemClicked (event: Event) {
        closeKeyBoard()
        viewModel.handleOnEventClicked(event)
    }

    /**
     * Branches on the tapped item's isFollowing. False is passed to the view model at once. True
     * is passed only while fewer than 5 bands are selected. Otherwise (5 already selected, or
     * isFollowing null) the error shows, isFollowing is reset to false and the list is redrawn.
     * For example, with 5 selected, tapping a sixth band takes the error branch.
     */
    fun onBandItemClicked(bandItem: ShallowProfile) {
        if (bandItem.isFollowing == false) {
            viewModel.handleOnBandItemClick(bandItem)
        } else {
            if (viewModel.getSelectedBands().size < 5 && bandItem.isFollowing == true) {
                viewModel.handleOnBandItemClick(bandItem)
            } else {
                showErrorMessage("Band limit is 5")
                bandItem.isFollowing = false
                bandAdapter.notifyDataSetChanged()
            }
        }
        // Relabels after every tap, including the rejected one.
        updateContinueButton()
    }

    /**
     * With 0 bands the label is the plain continue text. Otherwise it appends " with " and the
     * plural_band quantity string, so with 2 bands the label is the continue text followed by the
     * plural form for 2.
     */
    private fun updateContinueButton() {
        val size = viewModel.getSelectedBands().size
        if (size == 0) {
            binding.btnContinue.setText(R.string.continue_button_text)
        } else {
            val str1 = getString(R.string.continue_button_text)
            val str2 = resources.getQuantityString(R.plurals.plural_band, size, size)
            binding.btnContinue.text = "$str1 with $str2"
        }
    }

    /**
     * Closes the keyboard before the view is torn down.
     */
    override fun onDestroyView() {
        closeKeyBoard()
        super.onDestroyView()
    }
}
