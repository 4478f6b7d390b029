/*
 * Binds DetailedEventFragment.onPlayClick into a one-argument function taking a SongPreview, so a
 * post adapter can hand a song preview to the fragment.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.domain.models.SongPreview

class InitPostAdapterPlayClick(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, DetailedEventFragment::class.java,
    "onPlayClick", "onPlayClick(Lse/dorvivia/bandbond/data/domain/models/SongPreview;)V", 0
), Function1<SongPreview, Unit> {
    override fun invoke(song: SongPreview) {
        (receiver as DetailedEventFragment).onPlayClick(song)
    }
}
