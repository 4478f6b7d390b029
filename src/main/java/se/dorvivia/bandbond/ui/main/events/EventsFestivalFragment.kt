/*
 * Shows a scrollable list of festival events in Compose, hosted by a fragment. On each composition
 * the fragment reads the view model's loading flag and festival list. It stacks a centered spinner
 * under the list while loading. List entries are either date separators, drawn as header rows, or
 * event items, drawn as clickable rows that pass the event id and type to navigateToEvent. Each
 * time the fragment resumes it asks the view model to check for changes.
 */
package se.dorvivia.bandbond.ui.main.events

import android.icu.util.Calendar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import coil.compose.AsyncImage
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.main.events.EventsFestivalViewModel.FestivalEventUi
import se.dorvivia.bandbond.ui.main.events.EventsFestivalViewModel.FestivalEventUi.Separator
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getThumbnailPath

@AndroidEntryPoint
class EventsFestivalFragment : Hilt_EventsFestivalFragment() {
    /**
     * Fragment-scoped view model, created lazily on first access and kept across configuration
     * changes.
     */
    private val viewModel: EventsFestivalViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No XML layout is inflated; the whole screen is a ComposeView whose content is set here.
        return ComposeView(requireContext()).apply {
            setContent {
                val isLoading = viewModel.isLoading
                val events = viewModel.festivalList
                // Box children draw in order, so the list composes after the spinner and sits
                // above it; the list stays visible during loading.
                Box(Modifier.fillMaxSize()) {
                    if(isLoading) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center).size(100.dp), color = bandbondRed)
                    }
                    FestivalListScreen(events)
                }
            }
        }

    }

    /**
     * Runs on every return to the foreground, not only the first time, so the change check repeats
     * on each visit.
     */
    override fun onResume() {
        super.onResume()

        //check if any events have been changed since last visit
        viewModel.checkForChanges()
    }

    @Composable
    fun FestivalListScreen(list : SnapshotStateList<FestivalEventUi>) {
        LazyColumn(Modifier.fillMaxSize()) {
            // Items are iterated by index rather than by element so the next entry can be
            // inspected when deciding on a divider.
            items(list.size) { i ->
                val item = list[i]
                when(item) {
                    is Separator -> HeaderListItem(item.date)
                    is FestivalEventUi.Item -> {
                        FestivalListItem(item, onItemClicked = { id, type ->
                            navigateToEvent(id, type)
                        })
                        // A divider is drawn only between two consecutive event items, never after
                        // the last entry or before a header; for [Sep, A, B, Sep, C] only A gets
                        // one.
                        if (i+1 < list.size && list[i+1] !is Separator) {
                            Divider(Modifier.padding(start = 106.dp))
                        }
                    }
                }
            }
        }

    }

    @Composable
    fun HeaderListItem(date: String) {
        Row(Modifier.fillMaxWidth().background(almostBlack)) {
            Text(
                date,
                Modifier.padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                color = Color.White
            )
        }
    }

    @Composable
    fun FestivalListItem(item: FestivalEventUi.Item, onItemClicked : ((id: Long, type: String) -> Unit)) {
        // The fixed 90dp height with the square aspect ratio below makes the thumbnail 90 by 90.
        // The whole row is the click target and reports the underlying event's id and type.
        Row(Modifier.fillMaxWidth().height(90.dp).clickable { onItemClicked(item.item.id, item.item.type) }, verticalAlignment = Alignment.CenterVertically) {
            //thumbnail image
            Box(Modifier.aspectRatio(1f)) {
                // The thumbnail path is built with the "180sq" size key; a failed load shows the
                // broken-image drawable instead.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(getThumbnailPath("180sq", item.item.image))
                        .error(R.drawable.ic_baseline_broken_image_24)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize()
                )

                //festival type overlay
                Icon(painterResource(R.drawable.event_festival_overlay), contentDescription = null, Modifier.align(Alignment.TopEnd), tint = Color.Unspecified)
            }

            //text data
            Column(modifier = Modifier
                .padding(start = 4.dp)
                .weight(1f, true)) {
                // Long titles are cut to one line with an ellipsis.
                Text(text = item.item.titleAlt, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1)
                // With limit 2, bands [A, B, C, D] render as "A, B, +2". Lists of two or fewer are
                // never truncated, so the "+n" suffix only appears when there are extra bands.
                Text(text = item.item.bands.joinToString(limit = 2, separator = ", ", truncated = "+"+(item.item.bands.size-2)) {
                    // A band with a null name contributes an empty string instead of "null".
                    it.name ?: ""
                }, color = Color.White, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                // The current year is compared as a string against DateHelper's year for the start
                // time.
                val isCurrentYear = Calendar.getInstance().get(Calendar.YEAR).toString() == DateHelper.getYear(item.item.startTime)
                // The year is appended after a comma only when the start time falls outside the
                // current year; same-year events show the short date alone.
                Text(text = DateHelper.getShortDateFormat(item.item.startTime) + if(!isCurrentYear) ", ${DateHelper.getYear(item.item.startTime)}" else "", modifier = Modifier.padding(vertical = 4.dp), color = Color.White, fontSize = 14.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }

            Box(Modifier.fillMaxHeight()) {
                //bookmark and arrow icon positioning
                if (item.isAdded.value) {
                    Icon(painterResource(R.drawable.event_bookmark), contentDescription = null, Modifier.align(Alignment.TopCenter), tint = Color.Unspecified)
                }
                // The arrow is centered vertically in the full-height box, while the bookmark sits
                // at the top.
                Icon(painterResource(R.drawable.arrow_right), contentDescription = null, Modifier.padding(horizontal = 8.dp).align(Alignment.Center), tint = Color.Unspecified)
            }
        }
    }


}
