/*
 * Content-type function that ignores its item and always returns null.
 */
package se.dorvivia.bandbond.ui.main.events

private object ItemsDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
