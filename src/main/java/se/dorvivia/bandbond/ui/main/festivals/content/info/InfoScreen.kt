/*
 * Shows a festival's info tab as one scrolling list: a header with the name and a linkified
 * description, then the event's info items, then its web links. InfoScreen gets InfoViewModel from
 * Hilt, gives it the event id, starts the fetch, and passes the view model's info to
 * InfoScreenContent. InfoScreenContent holds no state except its scroll position. The row
 * composables InfoItem and InfoLinkItem report taps through callbacks, so the caller handles
 * navigation and opening web pages.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.info

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoResponse
import se.dorvivia.bandbond.ui.main.shared.DefaultLinkifyText
import se.dorvivia.bandbond.ui.theme.ColdGray

@Composable
fun InfoScreen(
    festivalName: String?,
    description: String?,
    eventId: Long?,
    openWebPage: (url: String) -> Unit,
    onNavigateToDetailedInfo: (EventInfoItem) -> Unit,
    webLinks: List<LinkModel>?
) {
    val infoViewModel: InfoViewModel = hiltViewModel()
    // Keyed on eventId, this effect runs on first composition and again only when the id changes,
    // so ordinary recompositions do not fetch again. The id is assigned before the fetch starts.
    LaunchedEffect(eventId) {
        infoViewModel.eventId = eventId
        infoViewModel.fetchInfoForEvent()
    }

    // Only plain values and callbacks are passed down, so InfoScreenContent can be shown with
    // fixed data and no view model.
    InfoScreenContent(
        festivalName = festivalName,
        description = description,
        info = infoViewModel.info,
        webLinks = webLinks,
        openWebPage = openWebPage,
        onNavigateToDetailedInfo = onNavigateToDetailedInfo
    )
}

@Composable
fun InfoScreenContent(
    festivalName: String?,
    description: String?,
    info: EventInfoResponse?,
    webLinks: List<LinkModel>?,
    openWebPage: (url: String) -> Unit,
    onNavigateToDetailedInfo: (EventInfoItem) -> Unit,
) {
    val listState = rememberLazyListState()

    LazyColumn(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp),
        state = listState) {
        // The header item is always added. If both the name and the description are null, it is an
        // empty column that still has its 16dp bottom padding.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
            ) {
                if (festivalName != null) {
                    Text(
                        text = festivalName,
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp
                    )
                }
                if (description != null) {
                    DefaultLinkifyText(text = description, color = Color.White.toArgb())
                }
            }
        }
        // A null response or a null list shows no info rows instead of failing. Rows keep the
        // order of the list.
        items(info?.list ?: emptyList()) { eventInfoItem ->
            InfoItem(eventInfoItem = eventInfoItem, onNavigateToDetailedInfo)
        }
        // Link rows always come after the info rows. The click handler ignores the LinkModel that
        // InfoLinkItem passes back and uses the captured link instead. If the url is null, a tap
        // does nothing.
        items(webLinks ?: emptyList()) { link ->
            InfoLinkItem(link = link) {
                link.url?.let { openWebPage(it) }
            }
        }
    }
}

@Composable
fun InfoItem(
    eventInfoItem: EventInfoItem,
    onEventInfoClicked: (EventInfoItem) -> Unit,
) {
    // The Box lets the divider sit on the bottom edge while the row stays vertically centred. The
    // 56dp minimum height gives short titles a usable touch target, and long titles make the row
    // taller.
    Box (
        modifier = Modifier
            .clickable {
                onEventInfoClicked(eventInfoItem)
            }
            .sizeIn(minHeight = 56.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart)
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the title all remaining width, so long titles wrap and the arrow
            // stays at the right edge.
            Text(
                text = eventInfoItem.title,
                modifier = Modifier
                    .weight(1f),
                color = Color.White
            )
            // Color.Unspecified keeps the drawable's own colours. The icon is decorative, so it
            // has no content description.
            Icon(painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            color = ColdGray,
        )
    }
}

@Composable
fun InfoLinkItem(
    link: LinkModel,
    onEventInfoLinkClicked: (LinkModel) -> Unit,
) {
    Box (
        modifier = Modifier
            .clickable {
                onEventInfoLinkClicked(link)
            }
            .sizeIn(minHeight = 56.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Grouping the icon and name in a weighted inner Row keeps the trailing arrow pinned
            // right, like the title in InfoItem.
            Row (modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically) {
                // The end padding is applied inside the 32dp size, so the gap before the name is
                // taken from the icon's own width.
                Icon(painter = painterResource(id = R.drawable.link_website),
                    contentDescription = link.name,
                    modifier = Modifier
                        .size(32.dp)
                        .padding(end = 8.dp),
                    tint = Color.White)
                // When the name is null, the row shows only the icon, and that icon's content
                // description is null too.
                link.name?.let {
                    Text(
                        text = it,
                        color = Color.White
                    )
                }
            }
            Icon(painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        Divider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            color = ColdGray,
        )
    }
}
