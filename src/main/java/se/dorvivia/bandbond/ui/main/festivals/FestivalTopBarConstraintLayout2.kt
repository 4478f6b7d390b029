/*
 * Draws a top bar inside a ConstraintLayoutScope supplied by the caller. It places a back button
 * at the start and a profile button at the end, adds a settings button beside the profile button
 * only when the festival is saved, and shows either a one-line title or a remote logo in between.
 * The function resets the scope, creates references, constrains each child, then compares the
 * scope's helpersHashCode from before and after. It calls onHelpersChanged only when that hash
 * changed; clicks go straight to the given callbacks.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.abs
import se.dorvivia.bandbond.utils.getOriginalImagePath

/**
 * The function emits its children into the caller's ConstraintLayout rather than creating its own,
 * so it must be called from that layout's content.
 */
@Composable
internal fun FestivalTopBarConstraintLayout2(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    onBackPressed: () -> Unit,
    headerLogo: String?,
    alpha: Float,
    isSaved: Boolean,
    title: String?,
    onSettingsClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    fragment: FestivalProfileFragment
) {
    // Record the current helpers hash
    val helpersHashCode = scope.helpersHashCode

    // reset() clears the scope's earlier state so that the references created just below start
    // fresh on each composition.
    scope.apply {
        // Reset the layout state
        reset()

        // Create references for all layout elements
        val (backBtn, logoOrTitle, logoImage, editBtn, armBtn) = createRefs()

        // Back Button
        IconButton(
            onClick = { onBackPressed() },
            modifier = Modifier.constrainAs(backBtn) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        ) { BackButtonIcon() }

        // Title or Logo
        if (headerLogo.isNullOrBlank()) {
            // This branch runs when headerLogo is null, empty or whitespace only, and a null title
            // shows as empty text. Both branches fade by abs(alpha), so an alpha of -0.5 gives the
            // same opacity as 0.5.
            Text(
                text = title ?: "",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier
                    .alpha(abs(alpha))
                    .constrainAs(logoOrTitle) {
                        top.linkTo(parent.top)
                        start.linkTo(backBtn.end, margin = 8.dp)  // Start right after the back button
                        bottom.linkTo(parent.bottom)
                        // The end anchor uses the same isSaved test that decides whether editBtn
                        // is placed. The title therefore never links to a reference that has no
                        // composable; with isSaved false it ends 4dp before the profile button.
                        end.linkTo(
                            if (isSaved) editBtn.start else armBtn.start,  // Adjust based on icons
                            margin = 4.dp
                        )             // Keep some space from icons
                        // The width becomes the gap from 8dp after the back button to 4dp before
                        // the chosen icon, and single-line ellipsis applies within that gap.
                        width = Dimension.fillToConstraints  // Fill available space
                    }
            )
        } else {
            val context = LocalContext.current

            // The logo is centred across the whole bar rather than between the buttons, and its
            // height is capped at 30dp.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(headerLogo.getOriginalImagePath())
                    .build(),
                contentDescription = "Header logo",
                modifier = Modifier
                    .heightIn(min = 0.dp, max = 30.dp)
                    .constrainAs(logoImage) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                alpha = abs(alpha),
            )
        }

        // Settings button, only for saved festivals
        if (isSaved) {
            IconButton(
                onClick = { onSettingsClicked() },
                modifier = Modifier.constrainAs(editBtn) {
                    top.linkTo(parent.top)
                    // Settings sits directly left of the profile button, with no margin.
                    end.linkTo(armBtn.start)
                    bottom.linkTo(parent.bottom)
                }
            ) { SettingsButtonIcon() }
        }

        // Profile button
        IconButton(
            onClick = { onProfileClicked() },
            modifier = Modifier.constrainAs(armBtn) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
        ) { festivalTopBarIcon(fragment) }
    }

    // Detect layout change using the saved hash
    val helperChanged = scope.helpersHashCode != helpersHashCode

    // The hash is equal when the helpers are unchanged, and then no callback fires.
    if (helperChanged) {
        onHelpersChanged()
    }
}
