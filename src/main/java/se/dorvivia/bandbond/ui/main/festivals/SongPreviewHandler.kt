/*
 * Passes each song preview it receives to setSongPreview on the fragment's mainViewModel, as a
 * one-argument callback.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.domain.models.SongPreview

internal class SongPreviewHandler(private val fragment: FestivalProfileFragment) :
    Function1<SongPreview, Unit> {
    override fun invoke(preview: SongPreview) {
        fragment.mainViewModel.setSongPreview(preview)
    }
}
