/*
 * Draws a top-app-bar search row with a back button and a rounded black text field. The query text
 * lives with the caller: each keystroke goes to onTextChanged, and the field shows whatever text
 * is passed back in. Inside the field, the decoration box lays out, left to right, a search icon,
 * a hint, the editable text, and a trailing control. The trailing control is a spinner while
 * isLoading is true and a clear icon otherwise.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.theme.bandbondRed

/**
 * Declared on RowScope so it can be placed inside a top app bar's content row. It holds no state
 * of its own, so the caller must update text from onTextChanged or typing has no visible effect.
 */
@Composable
fun RowScope.SearchBarTopAppBarContent(
    onBackPressed: () -> Unit,
    text: String,
    onTextChanged: (String) -> Unit,
    isLoading: Boolean,
    clearText: () -> Unit,
) {

    // fillMaxSize lets this row take the whole bar, so the text field can stretch to the right
    // edge.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        IconButton(
            onClick = { onBackPressed() },
            content = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, "", tint = MaterialTheme.colors.onSurface)
            }
        )
        Spacer(Modifier.width(8.dp))

        // The end padding comes before background in the modifier chain, so the black pill stops
        // 16dp short of the right edge instead of filling that gap.
        BasicTextField(
            value = text,
            onValueChange = onTextChanged,
            modifier = Modifier
                .padding(end = 16.dp)
                .background(color = Color.Black, shape = RoundedCornerShape(24.dp))
                .fillMaxWidth(),
            textStyle = LocalTextStyle.current.copy(color = Color.White),
            singleLine = true,
            cursorBrush = SolidColor(bandbondRed),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .padding(
                            start = 8.dp,
                            end = 8.dp
                        )
                        .sizeIn(minHeight = 40.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.search),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(16.dp),
                        tint = Color.White,
                    )
                    // weight(1f) gives this box all width the icons leave over, which pushes the
                    // trailing control to the far end. The box stacks the hint and the editable
                    // text in the same top-start spot.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The hint shows only for truly empty text, and the test for the trailing
                        // control below uses blankness. For example, with text "  " neither the
                        // hint nor the clear icon is drawn.
                        if (text.isEmpty()) {
                            Text(
                                text = stringResource(R.string.search),
                                color = Color.White,
                            )
                        }
                        innerTextField()
                    }
                    if (text.isNotBlank()) {
                        // The spinner replaces the clear icon, so text cannot be cleared while
                        // isLoading is true.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = bandbondRed,
                            )
                        } else {
                            // clearText is only a callback, and the field empties only if the
                            // caller then passes in an empty text.
                            Icon(
                                painter = painterResource(id = R.drawable.close),
                                contentDescription = "Clear",
                                modifier = Modifier.clickable { clearText() },
                                tint = Color.White,
                            )
                        }
                    }
                }
            },
        )
    }
}
