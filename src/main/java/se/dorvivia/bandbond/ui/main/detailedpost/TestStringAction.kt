/*
 * No-op string callback that discards whatever text is passed to it.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

object TestStringAction : (String) -> Unit {
    override fun invoke(p1: String) { }
}
