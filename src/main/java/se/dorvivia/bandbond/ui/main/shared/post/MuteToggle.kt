/*
 * When invoked, passes setMutedMedia the opposite of the isMutedMedia captured at construction.
 */
package se.dorvivia.bandbond.ui.main.shared.post

internal class MuteToggle(
    private val setMutedMedia: (Boolean) -> Unit,
    private val isMutedMedia: Boolean,
) : () -> Unit {
    override fun invoke() {
        setMutedMedia(!isMutedMedia)
    }
}
