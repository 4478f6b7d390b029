/*
 * Draws the like heart from a drawable resource id given at construction.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

class CommentLikeIcon(private val heartIconRes: Int): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = heartIconRes),
            contentDescription = "Like comment",
            tint = Color.Unspecified
        )
    }
}
