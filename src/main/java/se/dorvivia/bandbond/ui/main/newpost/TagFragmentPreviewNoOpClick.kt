package se.dorvivia.bandbond.ui.main.newpost

/** Placeholder tap target for tag-event list rendering in the Compose preview. */
internal object TagFragmentPreviewNoOpClick : () -> Unit {
  /**
   * Takes no action, so tapping a preview row changes nothing.
   */
  override fun invoke() {
    // no-op preview tap
  }
}
