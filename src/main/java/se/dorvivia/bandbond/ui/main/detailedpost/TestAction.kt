/*
 * No-op action that ignores every call made to it.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

object TestAction : () -> Unit {
    override fun invoke() {}
}
