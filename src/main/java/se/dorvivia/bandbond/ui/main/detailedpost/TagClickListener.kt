/*
 * Forwards a click on a tag view to the fragment's onTagClicked, passing the id of the tag profile
 * captured at construction.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.view.View
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.domain.models.TagProfileData

internal class TagClickListener(
    private val tagProfile: TagProfileData,
    private val model: TagModel,
    private val fragment: DetailedPostBaseFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.onTagClicked(tagProfile.id)
    }
}
