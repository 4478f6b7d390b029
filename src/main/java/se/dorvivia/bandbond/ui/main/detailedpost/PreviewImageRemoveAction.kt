/*
 * Forwards each invocation to the removeCurrentImage callback it was given.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class PreviewImageRemoveAction(private val removeCurrentImage: () -> Unit) : () -> Unit {
    override fun invoke() {
        removeCurrentImage()
    }
}
