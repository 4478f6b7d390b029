/*
 * Holds the label for the go-to-profile button as one shared composable lambda, which
 * LineupDetailedScreen passes as the content of its Button.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import se.dorvivia.bandbond.R

@Suppress("ktlint")
object ComposableSingletonsLineupDetailFragment {
  internal val goToProfileLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.detailed_lineup_go_to_profile), textAlign = TextAlign.Center)
  }
}
