/*
 * Does nothing when invoked, filling a () -> Unit slot without side effects.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.schedule

private object PreviewScheduleSelectorRowAction : () -> Unit {
  override fun invoke() {
  }
}
