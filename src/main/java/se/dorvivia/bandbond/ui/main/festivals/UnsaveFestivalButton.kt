/*
 * Draws a full-width, centred red text row that unsaves the festival through the view model and
 * then hides the bottom sheet when clicked. As a ColumnScope extension, it can only be called
 * where a column scope is the receiver, such as inside a Column's content.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.theme.bandbondRed

@Composable
internal fun ColumnScope.UnsaveFestivalButton(
    viewModel: FestivalProfileViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    // Because clickable comes after padding in the modifier chain, the touch area spans the full
    // width but leaves out the 16dp vertical padding.
    Text(
        text = stringResource(id = R.string.unsave_festival),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickable {
                // The unsave runs first and synchronously, then hiding is launched in scope
                // because hide suspends.
                viewModel.unsaveFestival()
                scope.launch { sheetState.hide() }
            },
        color = bandbondRed,
        fontSize = 20.sp,
        textAlign = TextAlign.Center,
    )
}
