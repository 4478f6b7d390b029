/*
 * Holds one shared composable lambda that draws the more_shadow_big drawable as an image labelled
 * "more options" for accessibility.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import se.dorvivia.bandbond.R

object `ComposableSingletons$PostHeaderKt` {
    @Suppress("ktlint:standard:property-naming")
    internal var `lambda-1`: @Composable () -> Unit = {
        Image(painter = painterResource(id = R.drawable.more_shadow_big), contentDescription = "more options")
    }
}
