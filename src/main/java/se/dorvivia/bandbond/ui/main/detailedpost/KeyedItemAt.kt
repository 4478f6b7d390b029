/*
 * Maps a list index to a key by passing the index and its item to key.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class KeyedItemAt(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key.invoke(i, items[i])
}
