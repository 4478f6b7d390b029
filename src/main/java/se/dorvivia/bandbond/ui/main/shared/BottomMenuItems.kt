/*
 * Draws one clickable, full-width bottom sheet row with an optional tinted icon and then a text
 * label, both in the same content color.
 */
package se.dorvivia.bandbond.ui.main.shared

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BottomSheetContentItem(onClick: () -> Unit, @DrawableRes imageRes: Int?, @StringRes stringRes: Int, contentColor: Color = Color.White) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick)
        .padding(top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
        // The icon box is 8dp of padding on each side of a 32dp icon, which gives 8 + 32 + 8 =
        // 48dp in width and height.
        imageRes?.let {
            Icon(painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(32.dp),
                    tint = contentColor)
        }
        // With no icon, the 48dp start padding matches the missing icon's width, and 16dp above
        // and below fills its height. With an icon, all text padding is zero and the icon sets the
        // row's height.
        Text(text = stringResource(stringRes),
                modifier = Modifier.padding(start = if (imageRes == null) 48.dp else 0.dp,
                        top = if (imageRes == null) 16.dp else 0.dp,
                        end = 0.dp,
                        bottom = if (imageRes == null) 16.dp else 0.dp),
                color = contentColor, fontSize = 16.sp)
    }
}
