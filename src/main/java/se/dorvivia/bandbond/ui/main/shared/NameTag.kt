/*
 * Draws a one-line name label with an optional official badge and an optional menu button. An
 * outer Box holds a Row with the name text and badge, and the menu button is placed over the Box's
 * end edge rather than inside the Row. Clicking the button calls onMenuClicked.
 */
package se.dorvivia.bandbond.ui.main.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.R

/**
 * The caller's modifier is applied to the inner Row, not the outer Box. The Box always keeps its
 * own wrapContentHeight and 16dp end padding.
 */
@Composable
fun NameTag(
    modifier: Modifier = Modifier,
    name: String,
    isOfficial: Boolean,
    fontSize: Int,
    color: Color,
    fontWeight: FontWeight = FontWeight.Normal,
    hasMenuButton: Boolean = false,
    onMenuClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .padding(end = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight shares the Row width left after unweighted children. Without the badge, the
            // text is the only weighted child and gets all of it. With the badge, the space splits
            // 0.9 to 0.1, so 200dp gives about 180dp and 20dp. A single line with ellipsis keeps
            // long names from pushing the badge out.
            Text(
                text = name,
                modifier = Modifier.weight(0.9f),
                color = color,
                fontSize = fontSize.sp,
                fontWeight = fontWeight,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )

            if (isOfficial) {
                Image(
                    painter = painterResource(id = R.drawable.official_badge_red),
                    contentDescription = "verified",
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = 4.dp)
                        .weight(0.1f)
                )
            }
        }

        // Because the button sits in the Box and not in the Row, it overlaps the end of the row
        // instead of taking width from the text.
        if (hasMenuButton) {
            IconButton(
                onClick = { onMenuClicked() },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(16.dp),
                content = { }
            )
        }
    }
}

@Composable
@Preview
fun PreviewNameTag() {
    // The very long name shows ellipsis truncation with the badge still visible.
    NameTag(
        name = "MMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMMM",
        isOfficial = true,
        fontSize = 14,
        color = Color.Black,
        hasMenuButton = false,
        onMenuClicked = { }
    )
}
