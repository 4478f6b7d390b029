/*
 * Keeps one reusable composable lambda that shows the fullscreen drawable as an icon labelled
 * "full screen".
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import se.dorvivia.bandbond.R

object PostMediaContentComposables {
    /**
     * Being an internal var, any code in this module can swap it; the White tint recolours the
     * drawable whatever its own colours.
     */
    internal var fullscreenIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.fullscreen), contentDescription = "full screen", tint = Color.White)
    }
}
