package se.dorvivia.bandbond.ui.main.newpost

/** Forwards tapping a tag event item in the Compose list to the host. */
internal class TagFragmentTagEventItemClick(
  private val onTagClicked: () -> Unit,
) : () -> Unit {
  /**
   * Runs the host callback on every tap, with no debouncing here.
   */
  override fun invoke() {
    onTagClicked()
  }
}
