/*
 * Draws a white volume icon inside a Row, picking the muted or unmuted drawable from isMutedMedia.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import se.dorvivia.bandbond.R

@Composable
internal fun RowScope.MuteIcon(isMutedMedia: Boolean) {
    // weight(0.1f, false) gives the icon a 0.1 weight share of the row's remaining space, and fill
    // = false lets it stay smaller than that share.
    Icon(
        painterResource(id = if (isMutedMedia) R.drawable.volume_off else R.drawable.volume_on),
        "set volume",
        tint = Color.White,
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .weight(0.1f, false),
    )
}
