/*
 * Suspends until the list jumps to the stored index, then calls the clear callback, so clearing
 * waits for the scroll to finish.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.lazy.LazyListState

class ScrollToItemAndClear(
    private val scrollState: LazyListState,
    private val index: Int,
    private val clearScrollState: () -> Unit
) {
    suspend operator fun invoke() {
        scrollState.scrollToItem(index)
        clearScrollState()
    }
}
