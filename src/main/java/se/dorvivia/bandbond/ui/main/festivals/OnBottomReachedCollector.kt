/*
 * Flow collector that calls loadMore for each emitted true and ignores each emitted false.
 */
package se.dorvivia.bandbond.ui.main.festivals

import kotlinx.coroutines.flow.FlowCollector

class OnBottomReachedCollector(
    private val loadMore: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(shouldLoadMore: Boolean) {
        if (shouldLoadMore) {
            loadMore()
        }
    }
}
