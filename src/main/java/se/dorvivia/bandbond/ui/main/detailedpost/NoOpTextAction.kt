package se.dorvivia.bandbond.ui.main.detailedpost

/** No-op text action handler */
private object NoOpTextAction : (String) -> Unit {
    /**
     * Every text value is dropped, and nothing is stored or forwarded.
     */
    override fun invoke(text: String) {

    }
}
