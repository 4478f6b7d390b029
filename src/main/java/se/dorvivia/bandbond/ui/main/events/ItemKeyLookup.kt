/*
 * Maps a list index to the key of the item at that index.
 */
package se.dorvivia.bandbond.ui.main.events

private class ItemKeyLookup(private val key: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
