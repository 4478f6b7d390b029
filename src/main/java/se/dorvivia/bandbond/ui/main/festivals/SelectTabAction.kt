/*
 * Passes the selected Int tab value straight to the view model's changeTab.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class SelectTabAction(
  private val viewModel: FestivalProfileViewModel
) : Function1<Int, Unit> {
  public override fun invoke(tab: Int): Unit = viewModel.changeTab(tab)
}
