package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.foundation.lazy.LazyListState

class ShouldLoadMoreCheck(
    private val lazyListState: LazyListState,
    private val buffer: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        val lastVisibleItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
            ?: return true // Nothing visible yet
        // With 20 items and buffer 2, true once index 17 or later is last visible.
        return lastVisibleItem.index >= lazyListState.layoutInfo.totalItemsCount - 1 - buffer
    }
}
