/*
 * Zero-argument reader of a boolean State, suitable as a snapshotFlow block.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.runtime.State

class ShouldLoadMoreValue(
    private val shouldLoadMore: State<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return shouldLoadMore.value
    }
}
