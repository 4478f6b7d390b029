/*
 * Draws an event header's row of red, pill-shaped buttons: one per header link that has both a
 * title and a URL, then an "Add festival" button when the event is not saved. Every button gets
 * weight 1f, so the row's width is split equally among the buttons actually shown. A link tap
 * passes that link's URL to onLinkClicked only while isClickable is true. The add button calls
 * onAddFestivalClicked with no such check. A null event leaves the row empty.
 */
package se.dorvivia.bandbond.ui.main.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.ui.theme.BandbondRed
import timber.log.Timber

@Composable
fun HeaderLinksList(modifier: Modifier = Modifier, event: EventModel?, isClickable: Boolean, onLinkClicked: (String) -> Unit, onAddFestivalClicked: () -> Unit) {

    Row(
            modifier
                .fillMaxWidth()
                .wrapContentHeight(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
        // A null event, header or links list produces no link buttons.
        event?.header?.links?.let {
            it.forEach {
                val linkTitle = it.title
                val linkUrl = it.url
                // Links with a null or empty title or URL are skipped and take no width. For
                // example, three links with one blank URL plus an unsaved event give three
                // buttons, each a third of the row.
                if(!linkTitle.isNullOrEmpty() && !linkUrl.isNullOrEmpty()) {
                    // When isClickable is false the button still looks enabled and reacts to taps,
                    // but the lambda drops the click.
                    HeaderLinkItem(modifier = Modifier.weight(1f), title = linkTitle, onLinkClicked = {
                        if (isClickable) {
                            onLinkClicked(linkUrl)
                        }
                    })
                }

            }
        }

        // Runs on every recomposition and prints null when event is null.
        Timber.d("Event saved: ${event?.saved}")
        event?.let {
            if(!it.saved) {
                // Styled like HeaderLinkItem so both kinds of button match in the row.
                Button(
                    onClick = { onAddFestivalClicked() },
                    Modifier
                        .weight(1f)
                        .height(44.dp)
                        .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
                    shape = RoundedCornerShape(90),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 6.dp,
                        pressedElevation = 8.dp,
                        disabledElevation = 0.dp,
                    ),
                    colors = ButtonDefaults.buttonColors(backgroundColor = BandbondRed)
                ){
                    Text("Add festival", color = Color.White)
                }
            }
        }


    }
}

@Composable
fun HeaderLinkItem(modifier: Modifier = Modifier, title: String, onLinkClicked: () -> Unit) {
    // Height and padding are chained after the caller's modifier, so a weight passed in from the
    // row is kept.
    Button(
        onClick = { onLinkClicked() },
        modifier
            .height(44.dp)
            .padding(start = 4.dp, top = 0.dp, end = 4.dp, bottom = 0.dp),
        shape = RoundedCornerShape(90),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 6.dp,
            pressedElevation = 8.dp,
            disabledElevation = 0.dp,
        ),
        colors = ButtonDefaults.buttonColors(backgroundColor = BandbondRed)
    ) {
        Text(title, color = Color.White)
    }
}

@Preview()
@Composable
fun PreviewHeaderLinkItem() {
    // Shows one link button with a click handler that does nothing.
    HeaderLinkItem(title = "Test", onLinkClicked = {})
}
