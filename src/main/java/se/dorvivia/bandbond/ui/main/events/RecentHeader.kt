/*
 * Draws the header row above recent searches, with a bold white title on the left and a bold white
 * "clear all" label on the right. Tapping the label asks the view model to clear the recent
 * entries. Content is an extension on LazyItemScope so that it can be called inside a lazy list
 * item block. It uses nothing from that scope, which is why the unused-receiver warning is
 * suppressed.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.R

internal class RecentHeader(private val viewModel: SearchViewModel) {
    @Composable
    @Suppress("UnusedReceiverParameter")
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.recent_search),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.clear_all),
                modifier = Modifier.clickable { viewModel.clearAllRecent() },
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
