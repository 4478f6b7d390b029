/*
 * Shows the partners of one festival event as a scrolling list of image cards, each of which can
 * open a link. PartnersScreen gets a Hilt view model, asks it to fetch partners for the event id
 * and passes its partners list to PartnersList. PartnersList draws one PartnerItem per partner,
 * with thick dividers between them. A tap on a card sends the partner's link to the caller's
 * onLinkClicked callback, but only when that link has text.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.partners

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.EventPartner
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.utils.getOriginalImagePath

@Composable
fun PartnersScreen(
        eventId: Long?,
        onLinkClicked: (String) -> Unit
) {
    // With a null event id the screen draws nothing and never asks for partners.
    if(eventId != null) {
        val model: PartnersViewModel = hiltViewModel()
        // Fetched once per event id, not on every recomposition of this screen.
        LaunchedEffect(eventId) {
            model.fetchPartners(eventId)
        }
        PartnersList(model.partners, onLinkClicked)
    }
}

@Composable
fun PartnersList(partners: List<EventPartner>?, onLinkClicked: (String) -> Unit) {
    val state = rememberLazyListState()
    LazyColumn(state = state, modifier = Modifier.fillMaxSize()) {
        // A null list is treated as empty, so the list shows no rows until partners arrive.
        items(partners ?: emptyList()) { partner ->
            PartnerItem(partner, onLinkClicked)

            // No divider after the last partner
            if (partners?.indexOf(partner) != partners?.lastIndex) {
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = coldGray,
                    thickness = 8.dp
                )
            }
        }
    }
}

@Composable
fun PartnerItem(partner: EventPartner, onLinkClicked: (String) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            // Null or blank links make the tap do nothing, which is the same test that decides
            // whether the arrow icon is shown.
            if (!partner.link.isNullOrBlank()) {
                onLinkClicked(partner.link)
            }
        }) {
        // The image is requested at its original size and falls back to the background_02 drawable
        // when loading fails.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(getOriginalImagePath(partner.image))
                    .size(Size.ORIGINAL)
                    .scale(Scale.FILL)
                    .error(R.drawable.background_02).build(),
                contentScale = ContentScale.Crop
            ),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(almostBlack),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                partner.name,
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f, fill = false),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            if (!partner.link.isNullOrBlank()) {
                Icon(
                    painter = painterResource(id = R.drawable.arrow_right),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}
