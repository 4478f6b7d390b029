/*
 * Hands a tag's id and type string to the fragment's tag-click handling as a two-argument
 * callback.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class TagClickHandler(private val fragment: FestivalProfileFragment) :
    Function2<Long, String, Unit> {
    override fun invoke(id: Long, type: String) {
        fragment.handleTagClicked(id, type)
    }
}
