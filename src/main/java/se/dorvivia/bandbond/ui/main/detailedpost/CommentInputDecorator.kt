/*
 * Draws the comment text field: a hint plus the inner field, with an image-picker icon at the end
 * of the row. All inputs are fixed at construction except fetchingLinkData, which is a State read
 * during composition. A change to the text, link or image therefore needs a new instance, while a
 * change in fetch status recomposes this one.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.ui.main.newpost.NewPostMediaModel
import se.dorvivia.bandbond.ui.theme.coldGray

/**
 * Any instance can be passed wherever a composable that receives the inner text field composable
 * is expected.
 */
class CommentInputDecorator(
    private val fetchingLinkData: State<Boolean>,
    private val currentLinkData: LinkModel?,
    private val currentSelectedImage: NewPostMediaModel?,
    private val onSelectImageClicked: () -> Unit,
    private val currentText: String
): @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier
                .padding(start = 12.dp, end = 12.dp)
                .sizeIn(minHeight = 34.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the box all the width the icon leaves, so the icon stays at the
            // row's end even when the text is long.
            Box(modifier = Modifier.weight(1f)) {
                // The italic hint appears only while the text is empty. Box stacks its children,
                // so the hint sits in the same place as the typed text would.
                if (currentText.isEmpty()){
                    Text(
                        text = stringResource(R.string.write_a_comment),
                        color = coldGray,
                        fontStyle = FontStyle.Italic,
                    )
                }
                // Drawn after the hint, so the field sits above it in the Box.
                innerTextField()
            }
            // The picker shows only with no link fetch running, no link data and no chosen image.
            // For example, once an image is picked, currentSelectedImage is non-null and the icon
            // disappears.
            if (!fetchingLinkData.value && currentLinkData == null && currentSelectedImage == null){
                Icon(
                    painter = painterResource(id = R.drawable.image),
                    contentDescription = "Select image",
                    modifier = Modifier.clickable(onClick = onSelectImageClicked),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
