/*
 * Draws the festival onboarding dialog: a rounded, bordered box holding a scrolling black list,
 * with a continue button laid over its bottom edge. The list opens with a header built from the
 * event, followed by one row per lineup entry. A row's add action navigates the fragment to that
 * band's profile. The button only calls the caller's onContinueClicked.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.ui.theme.bandbondRed
import se.dorvivia.bandbond.ui.theme.coldGray

@Composable
fun FestivalProfileFragment.OnboardingDialogContent(
    modifier: Modifier,
    onContinueClicked: () -> Unit,
    lineup: List<FestivalProfileViewModel.BandOnboardingListItem>,
    event: EventModel
) {
    // Padding is applied before clip and border, so the rounded outline is drawn inside the 64dp
    // vertical margin; zIndex 60 puts the box above lower siblings.
    Box(
        modifier = modifier
            .padding(vertical = 64.dp)
            .zIndex(60f)
            .clip(RoundedCornerShape(24.dp))
            .border(1.dp, coldGray, RoundedCornerShape(24.dp))
            .fillMaxWidth()
    ) {
        // The 100dp bottom padding keeps the last rows clear of the button, which is aligned over
        // this list's bottom edge.
        LazyColumn(
            modifier = Modifier
                .background(Color.Black)
                .align(Alignment.TopCenter)
                .padding(bottom = 100.dp)
                .fillMaxWidth(),
            state = rememberLazyListState()
        ) {
            // The header is one fixed item placed before the lineup rows.
            item {
                with(OnboardingHeaderItem(event)) { Content() }
            }

            // Opens the band profile for the tapped row, passing its band id and name.
            items(lineup) { item ->
                BandListItem(band = item, onAddItem = {
                    navigateTo(
                        targetDirection = FestivalProfileFragmentDirections.actionOpenBandProfile(
                            it.band.band.id,
                            it.band.band.name
                        )
                    )
                })
            }
        }

        // Declared after the LazyColumn, so it is drawn on top of it; a 90dp corner radius fully
        // rounds the button's ends.
        Button(
            onClick = { onContinueClicked.invoke() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            shape = RoundedCornerShape(90.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = bandbondRed,
                contentColor = Color.White
            )
        ) {
            ContinueButtonLabel()
        }
    }
}

/** Label of the onboarding dialog's continue button, as on FestivalProfileFragment's dialog. */
@Composable
internal fun ContinueButtonLabel() {
    Text(text = "CONTINUE")
}
