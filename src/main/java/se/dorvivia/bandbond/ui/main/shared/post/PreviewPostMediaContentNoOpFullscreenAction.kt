/*
 * A fullscreen callback taking video URL, seek position and ratio that does nothing.
 */
package se.dorvivia.bandbond.ui.main.shared.post

private object PreviewPostMediaContentNoOpFullscreenAction : ((String, Long, Float) -> Unit) {
    override fun invoke(videoUrl: String, seekValue: Long, videoRatio: Float) {
        // intentionally empty
    }
}
