/*
 * Holds the draft state of a new post: text, link, media, tagged bands, a tagged event, a lock
 * flag and an id. It can be reset to its defaults.
 */
package se.dorvivia.bandbond.ui.main.newpost

import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.data.domain.models.events.Event

import timber.log.Timber

data class NewPostStorage(
    var text: String = "",
    var link: LinkModel? = null,
    var mediaList: MutableList<NewPostMediaModel> = mutableListOf(),
    var taggedBands: MutableList<TagArg> = mutableListOf(),
    var taggedEvent: Event? = null,
    var isLocked: Boolean = false,
    var id: String = ""
) {

    fun addTaggedEvent(event: Event) {
        Timber.d("Add tagged event")
        taggedEvent = event
    }

    fun removeTaggedEvent() {
        Timber.d("Remove tagged event")
        taggedEvent = null
    }

    /**
     * Empties the lists in place instead of replacing them, so any list handed in through
     * storeData is cleared as well.
     */
    fun clearAllStates() {
        text = ""
        link = null
        mediaList.clear()
        taggedBands.clear()
        isLocked = false
        id = ""
        taggedEvent = null
    }

    fun storeData(
        message: String,
        taggedBands: MutableList<TagArg>,
        mediaList: MutableList<NewPostMediaModel>,
        link: LinkModel?,
        isLocked: Boolean
    ) {
        this.text = message
        // Keeps the caller's lists by reference, not as copies. taggedEvent and id are left
        // untouched by this call.
        this.taggedBands = taggedBands
        this.mediaList = mediaList
        this.link = link
        this.isLocked = isLocked
    }
}
