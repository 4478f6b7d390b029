/*
 * Exposes the holder whose video is currently shown, if any, and whether a video is present.
 */
package se.dorvivia.bandbond.ui.interfaces

import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeVideoViewHolder

interface VideoViewHolder {

    fun getCurrentVideoView(): PostMediaTypeVideoViewHolder?

    var hasVideo: Boolean
}
