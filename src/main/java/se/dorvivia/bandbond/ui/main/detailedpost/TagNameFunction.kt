/*
 * Maps a tag profile to its name; the same object serves every call.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import se.dorvivia.bandbond.data.domain.models.TagProfileData

internal object TagNameFunction : Function1<TagProfileData, CharSequence> {
    override fun invoke(tag: TagProfileData): CharSequence {
        return tag.name
    }
}
