/*
 * Lets views inside a post media pager send video playback, seeking, the volume toggle and image
 * zoom registration back to their owner. Video calls carry the holder they concern, and
 * registerZoomy and unregisterZoomy come as a pair for the same image view.
 */
package se.dorvivia.bandbond.ui.interfaces

import android.view.View

import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeVideoViewHolder

interface PostMediaViewPagerAdapterListener {

    fun playVideo(videoViewHolder: PostMediaTypeVideoViewHolder, force: Boolean)

    fun pauseVideo(videoViewHolder: PostMediaTypeVideoViewHolder)

    fun seekTo(milli: Float)

    fun stopSeek()

    fun hasVolume(): Boolean

    fun volumeClick(videoViewHolder: PostMediaTypeVideoViewHolder)

    fun registerZoomy(postImage: View)

    fun unregisterZoomy(postImage: View)

}
