/*
 * A private () -> Unit whose invoke does nothing, for call sites that need an action.
 */
package se.dorvivia.bandbond.ui.main.shared.post

private object PreviewPostMediaContentNoOpAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
