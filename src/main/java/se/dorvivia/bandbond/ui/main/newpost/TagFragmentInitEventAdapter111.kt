/*
 * Fills a lazy list scope with one row per view model event, each tap going to the fragment's
 * event handler, and then appends one trailing item.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.compose.foundation.lazy.LazyListScope

/** DSL block for tag-fragment event rows in the Compose list. */
internal class TagFragmentInitEventAdapter111(
  private val tagFragment: TagFragment,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    val events = tagFragment.viewModel.events
    scope.items(events.size) { item ->
      val eventModel = events[item]
      tagFragment.TagEventItem(eventModel) {
        tagFragment.onEventItemClicked(eventModel.event)
      }
    }
    scope.item {
      TagFragmentInitEventAdapter3()
    }
  }
}
