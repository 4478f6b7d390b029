/*
 * A single shared action whose invoke does nothing when called.
 */
package se.dorvivia.bandbond.ui.main.shared.post

internal object ZoomableImageAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
