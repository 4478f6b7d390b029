package se.dorvivia.bandbond.ui.main.detailedpost

/**
 * Wrapper class for like list navigation action handler.
 */
private class NavigateToLikeListAction(
    val onNavigateToLikeList: () -> Unit
) : () -> Unit {
    /**
     * Invoke the like list navigation lambda
     */
    override fun invoke() {
        // Delegates directly and adds no state or checks of its own.
        onNavigateToLikeList()
    }
}
