/*
 * Keeps one reusable composable lambda that draws a white vertical "more" icon, with "More" as its
 * accessibility description.
 */
package se.dorvivia.bandbond.ui.main.shared

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import se.dorvivia.bandbond.R

object ComposableSingletonsNameTag {
  internal val moreIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_baseline_more_vert_24), contentDescription = "More",
      tint = Color.White)
  }
}
