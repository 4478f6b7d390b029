/*
 * Shows a white pause icon while isPlayingState is true and a play icon otherwise. Because the
 * state's value is read during composition, the icon recomposes whenever that value changes.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import se.dorvivia.bandbond.R

@Composable
internal fun RowScope.PlayPauseIcon(isPlayingState: MutableState<Boolean>) {
    Icon(
        painterResource(id = if (isPlayingState.value) R.drawable.pause else R.drawable.play),
        null,
        tint = Color.White
    )
}
