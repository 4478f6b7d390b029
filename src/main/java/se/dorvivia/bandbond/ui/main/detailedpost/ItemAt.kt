package se.dorvivia.bandbond.ui.main.detailedpost

class ItemAt(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Items carry no content type
    override fun invoke(i: Int): Any? {
        // The lookup still throws for an out-of-range i, though null is always returned.
        items[i]
        return null
    }
}
