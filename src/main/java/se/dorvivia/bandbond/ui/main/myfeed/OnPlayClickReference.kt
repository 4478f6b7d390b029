/*
 * Lets a song preview be handed to MyFeedFragment.onPlayClick through a one-argument function that
 * is bound to one fragment instance.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import kotlin.jvm.functions.Function1
import se.dorvivia.bandbond.data.domain.models.SongPreview

internal class OnPlayClickReference(receiver: Any) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1, receiver, MyFeedFragment::class.java, "onPlayClick",
        "onPlayClick(Lse/dorvivia/bandbond/data/domain/models/SongPreview;)V", 0
    ), Function1<SongPreview, Unit> {
    override fun invoke(p0: SongPreview) {
        (receiver as MyFeedFragment).onPlayClick(p0)
    }
}
