/*
 * Draws a short white-on-red sign-in label as composable row content, so it fits any slot
 * expecting a composable taking RowScope; tapping the label calls the given sign-in navigation
 * lambda.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.theme.bandbondRed

internal class SignInButtonContent(
    val navigateToSignIn: () -> Unit,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The red background and the click target are applied before the horizontal padding, so
        // they both wrap it and the whole padded box is red and tappable.
        Text(
            text = stringResource(R.string.action_sign_in_short),
            modifier = Modifier
                .background(bandbondRed)
                .clip(RoundedCornerShape(size = 8.dp))
                .clickable(onClick = navigateToSignIn)
                .padding(horizontal = 16.dp),
            color = Color.White
        )
    }
}
