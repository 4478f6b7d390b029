/*
 * Shows a scrollable festival list in a Compose view inside a fragment, and opens a festival's
 * profile when a row is tapped. onCreateView sets up the shared toolbar and nav bar, inflates the
 * binding, and sets Compose content that observes the view model's festivals LiveData. An empty
 * list shows a centered message. Otherwise each entry is cast to a shallow event UI model and
 * drawn by FestivalListItem, followed by a fixed footer. A tap passes the event id to
 * navigateToFestivalProfile, which navigates through the Navigation component.
 */
package se.dorvivia.bandbond.ui.main.festivals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import coil.compose.AsyncImage
import coil.request.ImageRequest

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.remote.entities.SuperShallowEvent
import se.dorvivia.bandbond.databinding.FragmentFestivalsBinding
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getOriginalImagePath

/**
 * Marked for Hilt so the fragment can receive injected dependencies, including those the view
 * model needs.
 */
@AndroidEntryPoint
class FestivalsFragment : Hilt_FestivalsFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFestivalsBinding
    /**
     * Scoped to this fragment and created lazily on first access, so it outlives configuration
     * changes while the fragment stays.
     */
    private val viewModel: FestivalsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // These are set on every view creation, so coming back to this screen sets the toolbar,
        // avatar, nav bar and title again.
        setToolbarTransparent(false)
        setToolbarVisible(true)
        setUserAvatarVisible(true)
        setNavBarVisible(true)
        setToolbarTitle(getString(R.string.title_festivals))
        binding = FragmentFestivalsBinding.inflate(inflater, container, false)
        binding.festivalsComposeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached, which matches fragment view recreation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The initial value is an empty list, so the empty message shows until the
                // LiveData first emits.
                val festivals = viewModel.festivals.observeAsState(arrayListOf())
                // A null value fails the == true check and goes to the list branch, which then
                // shows only the footer.
                if (festivals.value?.isEmpty() == true) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = stringResource(R.string.empty_list),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxHeight()) {
                        // Takes a snapshot of the current value for this composition, with null
                        // mapped to an empty list.
                        val festivalsList = festivals.value?.toList() ?: emptyList()
                        // With key null, items are keyed by position. The cast throws
                        // ClassCastException if the list holds any other EventUiModel subtype.
                        items(items = festivalsList, key = null) { event ->
                            FestivalListItem(
                                event = event as EventUiModel.ShallowEventUiModel,
                                onItemClicked = ::navigateToFestivalProfile
                            )
                        }
                        // The footer is always appended after the festival rows, however many
                        // there are.
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 24.dp)
                                    .background(Color.Black)
                            ) {
                                Text(
                                    text = stringResource(R.string.festival_list_cant_find),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                                Text(
                                    text = stringResource(R.string.festival_list_tell_them),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color.White,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Any exception from building the action or navigating is caught and dropped. A tap that
     * cannot navigate, for example one arriving after the destination has already changed, leaves
     * the screen unchanged.
     */
    private fun navigateToFestivalProfile(eventId: Long) {
        try {
            val action =
                FestivalsFragmentDirections.actionFestivalsFragmentToFestivalProfileFragment(eventId)
            findNavController().navigate(action)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Draws one row: a full-width image at a 2:1 aspect ratio above a 60dp gradient bar with
     * title, dates, place and an arrow.
     */
    @Composable
    fun FestivalListItem(
        event: EventUiModel.ShallowEventUiModel,
        onItemClicked: (eventId: Long) -> Unit
    ) {
        // clickable comes before padding, so the 4dp bottom gap is inside the tappable area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onItemClicked(event.event.id) }
                .padding(bottom = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Coil shows the placeholder while loading and the fallback when the resolved data is
            // null. The alternate title doubles as the image description.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(getOriginalImagePath(event.event.image))
                    .crossfade(true)
                    .fallback(R.drawable.background_02)
                    .build(),
                contentDescription = event.event.titleAlt,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f),
                placeholder = painterResource(R.drawable.background_02),
                contentScale = ContentScale.FillWidth
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(60.dp)
                    .background(Brush.horizontalGradient(listOf(Color.Black, almostBlack)))
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                Column(modifier = Modifier.align(Alignment.CenterVertically)) {
                    // A null title falls back to the alternate title.
                    Text(
                        text = event.event.title ?: event.event.titleAlt,
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                    // The result may be null; in that case the whole date and place line is left
                    // out.
                    val festivalStartEndTime = DateHelper.getFestivalStartEndTime(
                        event.event.startTime,
                        event.event.endTime
                    )
                    // Examples: an online event gives "<dates> | Online". A country code "SE" with
                    // city "Stockholm" gives "<dates> | Stockholm, Sweden". With no location and
                    // not online, the place is empty and the text ends with a trailing space.
                    festivalStartEndTime?.let {
                        // Suffix shows either "Online" or the city and the country's English name
                        val place = if (event.event.online) {
                            "| Online"
                        } else if (event.event.location != null) {
                            "| " + event.event.location.city + ", " +
                                Locale("", event.event.location.country).getDisplayCountry(Locale.ENGLISH)
                        } else {
                            ""
                        }
                        Text(
                            text = "$it $place",
                            color = Color.White,
                            fontSize = 14.sp
                        )
                    }
                }
                // The weighted spacer takes the free width and pushes the arrow icon to the end of
                // the row.
                Spacer(modifier = Modifier.weight(1f, true))
                Icon(
                    painter = painterResource(R.drawable.arrow_right),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = Color.White
                )
            }
        }
    }

    /**
     * Builds a sample festival from hand-set fields and renders it through the same
     * FestivalListItem, so the preview uses the real row layout with a no-op click handler.
     */
    @Preview
    @Composable
    fun PreviewFestivalListItem() {
        val superEvent = SuperShallowEvent(
            id = 1,
            type = "festival",
            title = ""
        )
        val event = ShallowEventModel(
            id = 2,
            type = "festival",
            startTime = "2023-06-01T12:00:00.000Z",
            bands = emptyList(),
            title = "Down TOwn",
            image = "events/dtr_sthlm_1280x656_1.jpeg",
            cancelled = false,
            online = false,
            saved = false,
            titleAlt = "Down TOwn",
            numPosts = 0,
            numSaved = 0,
            notification = false,
            parentEvent = superEvent,
        )
        FestivalListItem(
            EventUiModel.ShallowEventUiModel(event),
            {}
        )
    }
}
