/*
 * Suspends while it watches a Compose boolean state through snapshotFlow, and calls loadMore on
 * each emitted true value.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

suspend fun collectBottomReached(
    shouldLoadMore: State<Boolean>,
    loadMore: () -> Unit
) {
    snapshotFlow(ShouldLoadMoreValue(shouldLoadMore))
        .collect(OnBottomReachedCollector(loadMore))
}
