package se.dorvivia.bandbond.ui.main.newpost

import android.view.View

/** Leaves search mode and clears the query text. */
internal class TagFragmentClearSearchClick(
  private val tagFragment: TagFragment,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    tagFragment.isSearching = false
    // Clearing the text may fire text watchers, and isSearching is already false by then.
    tagFragment.binding.searchText.text.clear()
  }
}
