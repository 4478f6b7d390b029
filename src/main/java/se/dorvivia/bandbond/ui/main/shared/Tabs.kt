/*
 * Renders a dark, horizontally scrolling tab row whose tab widths come from the screen width, plus
 * a preview. The caller owns the selection: a click only reports its index, and the highlight
 * moves once a new selectedTabIndex is passed back.
 */
package se.dorvivia.bandbond.ui.main.shared

import androidx.compose.foundation.layout.size
import androidx.compose.material.Tab
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.dorvivia.bandbond.ui.theme.AlmostBlack
import se.dorvivia.bandbond.ui.theme.ColdGray

@Composable
fun ScrollableTabs(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    tabList: List<String>,
) {
    // Returning early on an empty list also keeps the width calculation below from dividing by
    // zero.
    if (tabList.isEmpty()) return
    // With five or more tabs, 4.5 fit on screen so the row visibly scrolls; otherwise they share the width
    val width = if (tabList.size >= 5)
        // On a 360 dp screen this gives 80 dp per tab, while three tabs would get 120 dp each.
        LocalConfiguration.current.screenWidthDp / 4.5
    else
        LocalConfiguration.current.screenWidthDp / tabList.size.toDouble()

    // zIndex 10 draws the row above overlapping siblings, and zero edge padding starts the first
    // tab at the left edge.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.zIndex(10f),
        backgroundColor = AlmostBlack,
        contentColor = Color.White,
        edgePadding = 0.dp,
    ) {
        tabList.forEachIndexed { index, title ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { onTabSelected(index) },
                modifier = Modifier.size(width.dp, 48.dp),
                unselectedContentColor = ColdGray,
            ) {
                Text(title, textAlign = TextAlign.Center)
            }
        }
    }
}

@Preview
@Composable
fun PreviewScrollableTabs() {
    val tabList = listOf("Latest", "Fan Feed", "Schedule", "Lineup", "Map", "Info", "Partners")
    // Seven tabs exceed the threshold of five, so the preview shows the scrolling layout.
    ScrollableTabs(selectedTabIndex = 0, onTabSelected = {}, tabList = tabList)
}
