/*
 * Renders the heading at the top of the band onboarding list. It is a column on the
 * postTopBarTitle background with a centred welcome line, a centred prompt to pick bands and a
 * start-aligned explanation, all in white text.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.ui.theme.postTopBarTitle

/**
 * The event is optional; it only supplies the name used in the welcome line.
 */
class OnboardingHeaderItem(
    private val event: EventModel?) {
    @Composable
    @Suppress("UnusedReceiverParameter")
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .background(postTopBarTitle)
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Uses titleAlt. For titleAlt "Rock Fest" this reads "Welcome to Rock Fest", and a
            // null event or titleAlt gives just "Welcome".
            Text(
                text = event?.titleAlt?.let { "Welcome to $it" } ?: "Welcome",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            Text(
                text = "Select the bands you want to see",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            // With no textAlign, this paragraph keeps the default start alignment, unlike the two
            // lines above.
            Text(
                text = "This will add their shows to your personal schedule - you can always edit this later.",
                modifier = Modifier
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
}
