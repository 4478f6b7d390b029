/*
 * Keeps a prebuilt "add festival" content lambda in an object, so each composition reuses one
 * instance. The lambda draws a white calendar icon and its white label, centered.
 */
package se.dorvivia.bandbond.ui.main.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.R

object ComposableSingletonsLinks {
  /**
   * The RowScope receiver lets this lambda fill any slot that provides a RowScope, and the
   * full-width inner Row centers the icon and text in it.
   */
  internal val addFestivalRowContent: @Composable RowScope.() -> Unit = {
    Row(Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center) {
      androidx.compose.material.Icon(painterResource(R.drawable.calendar_add),
        contentDescription = stringResource(R.string.add_festival),
        modifier = Modifier.padding(end = 4.dp),
        tint = Color.White)
      androidx.compose.material.Text(stringResource(R.string.add_festival),
        color = Color.White)
    }
  }
}
