/*
 * Keeps two composable lambdas as object fields so each is created once and reused: an empty slot
 * filler and a back arrow icon.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import se.dorvivia.bandbond.R

/**
 * Shared composable lambdas used by the search fragment.
 */
internal object ComposableSingletonsSearchFragment {

  internal val emptyContent: @Composable () -> Unit = {}

  /**
   * Color.Unspecified keeps the drawable's own colors, and the null description leaves the icon
   * unannounced by accessibility services.
   */
  internal val backArrowIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_baseline_arrow_white_24),
        contentDescription = null,
        tint = Color.Unspecified
    )
  }
}
