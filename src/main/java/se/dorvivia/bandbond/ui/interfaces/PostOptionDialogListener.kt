/*
 * Receives the choices made in a post's options dialog. Edit and delete also carry the post's list
 * position, while report takes only the id and mute takes the author's profile.
 */
package se.dorvivia.bandbond.ui.interfaces

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

// use these from the post options dialog
interface PostOptionDialogListener {

    // post cell options
    fun onEditClicked(post: PostRemoteEntity, position: Int)
    fun onDeleteClicked(postId: Long, position: Int)
    fun onReportClicked(postId: Long)
    fun onMuteClicked(user: ShallowProfileRemoteEntity)
    /**
     * type and url describe the original content to show.
     */
    fun onShowOriginalClicked(type: String, url: String)
}
