/*
 * When the effect is disposed, first detaches the lifecycle observer and then releases the
 * ExoPlayer, so the observer can no longer act on a released player.
 */
package se.dorvivia.bandbond.ui.main.shared.post

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.ExoPlayer

internal class VideoPlayerDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
    private val exoPlayer: ExoPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        exoPlayer.release()
    }
}
