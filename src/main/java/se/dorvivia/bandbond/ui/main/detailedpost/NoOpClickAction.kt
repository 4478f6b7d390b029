package se.dorvivia.bandbond.ui.main.detailedpost

/** No-op click action handler */
internal object NoOpClickAction : () -> Unit {
    /**
     * One shared object serves every caller because it holds no state.
     */
    override fun invoke() {
        // Intentionally noop
    }
}
