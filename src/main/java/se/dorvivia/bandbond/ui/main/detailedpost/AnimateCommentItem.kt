/*
 * Animates a comment's background over 1.5 seconds to almostBlack or to transparent. After
 * reaching almostBlack, it clears the view model's highlight flag and stored comment id.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.Color
import se.dorvivia.bandbond.ui.theme.almostBlack

suspend fun animateCommentItem(color: Animatable<Color, AnimationVector4D>, animate: Boolean, fragment: DetailedPostFragment){
    color.animateTo(
        targetValue = if (animate) almostBlack else Color.Transparent,
        animationSpec = tween(1500, 0)
    )
    // Once the highlight colour is reached, clear the pending highlight state
    if (color.value == almostBlack){
        fragment.viewModel.shouldAnimate = false
        fragment.viewModel.storeCommentId(-1L)
    }

}
