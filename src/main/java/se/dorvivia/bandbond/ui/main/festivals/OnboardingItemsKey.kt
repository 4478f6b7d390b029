/*
 * Maps a list index to a key by applying key to that item.
 */
package se.dorvivia.bandbond.ui.main.festivals

class OnboardingItemsKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
