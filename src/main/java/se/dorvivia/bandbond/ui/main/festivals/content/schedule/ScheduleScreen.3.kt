package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.dorvivia.bandbond.ui.theme.almostBlack
import se.dorvivia.bandbond.ui.theme.postTopBarTitle

@Composable
private fun StageNameRow(
    state: ScrollState,
    stages: List<String?>,
    stageAreaWidth: Dp,
) {
    // With one stage or none, the row does not scroll.
    Row(
        modifier =
            Modifier
                .horizontalScroll(state, enabled = stages.size > 1),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Null stages draw nothing, but the index still advances, so stripe colours and the edge
        // padding follow list positions, not visible ones.
        stages.forEachIndexed { i, stage ->
            stage?.let {
                val backgroundColor = if (i % 2 == 0) almostBlack else postTopBarTitle
                // Padding comes before width and background, so the 40.dp margins at both ends sit
                // outside the coloured stage area.
                val modifier =
                    Modifier
                        .padding(
                            start = if (i == 0) 40.dp else 0.dp,
                            end = if (i == stages.lastIndex) 40.dp else 0.dp,
                        ).width(stageAreaWidth)
                        .background(backgroundColor)

                // This padding comes after the background, so it stays inside the coloured area.
                Text(
                    text = it,
                    modifier = modifier.padding(top = 4.dp, bottom = 4.dp).zIndex(0.9f),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
private fun TimeColumn(
    state: ScrollState,
    first: Int,
    last: Int,
) {
    // Draws one 100.dp-tall row per hour from first to last inclusive, and nothing when first is
    // greater than last.
    Column(
        modifier = Modifier.verticalScroll(state).padding(top = 18.dp).background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        (first..last).forEach { i ->
            Box(modifier = Modifier.height(100.dp), contentAlignment = Alignment.TopStart) {
                // Hours past midnight wrap around and get a leading zero
                Text(
                    text = "${if (i >= 24) "0${i - 24}" else i}:00",
                    modifier = Modifier.zIndex(0.8f),
                    color = Color.White,
                    fontSize = 13.sp,
                )
            }
        }
    }
}
