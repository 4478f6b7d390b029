/*
 * Shows a festival's lineup as a two-column grid of band cards, each with an image, an optional
 * song-preview play/pause button and a bottom bar that adds the band's first event or opens its
 * details. LineupScreen gives the lineup view model the event id, applies any pending saved-state
 * update, asks it to fetch, and reads the shared main view model to know which preview is playing.
 * LineupItem only draws one card and reports taps through its callbacks. Each lineup entry carries
 * its own loading State<Boolean>, set on tap and read by the card to show a spinner and block
 * repeated taps.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.collections.firstOrNull
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getThumbnailPath

@Composable
fun LineupScreen(
    eventId: Long,
    mainViewModel: MainActivityViewModel,
    navigateToDetailedLineup: (Long, Long) -> Unit,
    updateEvent: Pair<Long, Boolean>?,
    onHandleUpdateEvent: () -> Unit,
    navigateToEvent: (Long, String) -> Unit,
    onAddBandEventClicked: (EventModel?) -> Unit
) {
    // hiltViewModel scopes the view model to the current destination, so recompositions reuse one
    // instance and its lineup list.
    val lineupViewModel: LineupViewModel = hiltViewModel()

    val currentSongPreview by mainViewModel.currentlyPlayingSong.observeAsState()
    val playState by mainViewModel.playState.observeAsState()

    // Assigned on every recomposition, before the update and fetch calls below.
    lineupViewModel.eventId = eventId

    // A non-null pair is applied, then onHandleUpdateEvent lets the caller drop it; if the caller
    // kept passing the same pair, it would be applied again on each recomposition.
    if (updateEvent != null) {
        lineupViewModel.updateEventToSaved(updateEvent)
        onHandleUpdateEvent()
    }

    // Called from composition, so it runs on every recomposition, not once.
    lineupViewModel.fetchLineup()

    // Fixed(2) gives exactly two columns whatever the screen width.
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
        items(lineupViewModel.lineup.size) { i ->
            val lineupDetail = lineupViewModel.lineup[i]

            // Only the band whose preview is the active one shows the pause icon
            val isPlayingSong = (playState == MainActivityViewModel.STATE_REQUEST_SONG_PREVIEW_PLAY || playState == MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING) &&
                    currentSongPreview?.bandId == lineupDetail.bandLineup.band.id

            // Only the first event decides isAdded; a band whose first event is unsaved shows as
            // not added even if a later one is saved.
            val event = lineupDetail.bandLineup.events.firstOrNull()

            // On add, the loading flag is set first so the bar ignores further taps, then the
            // caller gets the first event (null if none), then the view model adds it.
            LineupItem(
                lineupDetail = lineupDetail.bandLineup,
                isLoading = lineupDetail.isLoading,
                onAddBandEventClicked = {
                    lineupDetail.isLoading.value = true
                    onAddBandEventClicked.invoke(lineupDetail.bandLineup.events.firstOrNull())
                    lineupViewModel.addBandEvent(lineupDetail.bandLineup)
                },
                onGoToDetailedEventClicked = { bandId ->
                    if (lineupDetail.bandLineup.events.size == 1 && lineupDetail.bandLineup.description.isNullOrBlank()) {
                        // With exactly one event and a blank description the card opens that event
                        // directly; two events, or any description, go to the detailed lineup for
                        // (eventId, bandId) instead.
                        lineupDetail.bandLineup.events.firstOrNull()?.let { event ->
                            navigateToEvent.invoke(event.id, event.type)
                        }
                    } else {
                        navigateToDetailedLineup.invoke(eventId, bandId)
                    }
                },
                isPlaying = isPlayingSong,
                onPlayClicked = { bandId, bandName ->
                    mainViewModel.setSongPreview(bandId, bandName, null)
                },
                isAdded = event?.saved ?: false
            )
        }
    }
}

/**
 * Tapping anywhere on the card outside the bottom bar reports the band id for detail navigation.
 */
@Composable
fun LineupItem(
    lineupDetail: BandLineupDetailResponse,
    onAddBandEventClicked: () -> Unit,
    onGoToDetailedEventClicked: (Long) -> Unit,
    onPlayClicked: (Long, String) -> Unit,
    isPlaying: Boolean,
    isAdded: Boolean,
    isLoading: State<Boolean>
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .clickable { onGoToDetailedEventClicked.invoke(lineupDetail.band.id) },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Box {
        // Uses the lineup entry's own image when present, else the band's, as a 640 thumbnail; the
        // same drawable shows while loading and when the model is null.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(
                    getThumbnailPath(
                        "640",
                        lineupDetail.image ?: lineupDetail.band.image
                    )
                )
                .placeholder(R.drawable.background_02)
                .fallback(R.drawable.background_02)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .aspectRatio(4f / 3f),
            contentScale = ContentScale.Crop
        )

        // hasSongPreview is nullable, and null counts as no preview.
        if (lineupDetail.band.hasSongPreview == true) {
            // A null band name is passed on as an empty string.
            IconButton(
                onClick = {
                    onPlayClicked.invoke(lineupDetail.band.id, lineupDetail.band.name ?: "")
                },
                modifier = Modifier.align(Alignment.BottomEnd)
            ) {
                Icon(
                    painter = painterResource(
                        id = if (isPlaying) R.drawable.pause else R.drawable.play
                    ),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }

    // The bar has its own clickable inside the clickable card, so a tap here is handled by the bar
    // alone; its background is solid red when added (two equal gradient stops) and black to
    // almostBlack otherwise.
    Row(
        modifier = Modifier
            .height(60.dp)
            .clickable {
                // Taps are ignored while loading; with events the bar adds, and with none it falls
                // back to the same detail navigation as the card.
                if (!isLoading.value) {
                    if (lineupDetail.events.isNotEmpty()) {
                        onAddBandEventClicked.invoke()
                    } else {
                        onGoToDetailedEventClicked.invoke(lineupDetail.band.id)
                    }
                }
            }
            .background(
                brush = Brush.horizontalGradient(
                    colors = if (isAdded) listOf(bandbondRed, bandbondRed) else listOf(
                        Color.Black,
                        almostBlack
                    )
                )
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text takes 0.8 of the row's weight and the calendar icon 0.2; the spinner has no weight
        // and keeps its fixed 24 dp.
        Column(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .weight(0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = lineupDetail.band.name ?: "",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // With no events this gets null; whenever the helper returns null, the time line is
            // left out and only the name shows.
            DateHelper.getFestivalStartTime(
                lineupDetail.events.firstOrNull()?.startTime
            )?.let { startTime ->
                Text(text = startTime, color = Color.White)
            }
        }

        // The icon or spinner appears only when there is an event to add.
        if (lineupDetail.events.isNotEmpty()) {
            // The spinner is white on the red added bar and red on the black one, so it stays
            // visible either way.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(24.dp),
                    color = if (isAdded) Color.White else bandbondRed
                )
            } else {
                Icon(
                    painter = painterResource(id = if (isAdded) R.drawable.calendar_check else R.drawable.calendar_add),
                    contentDescription = "Add event",
                    modifier = Modifier.weight(0.2f),
                    tint = Color.White
                )
            }
        }
    }
}
