/*
 * Click callback that hands a chosen onboarding band item to the fragment's view model to be
 * added.
 */
package se.dorvivia.bandbond.ui.main.festivals

class OnboardingBandAddAction(
    private val fragment: FestivalProfileFragment
) : (FestivalProfileViewModel.BandOnboardingListItem) -> Unit {
    override fun invoke(it: FestivalProfileViewModel.BandOnboardingListItem) {
        fragment.viewModel.onAddOnBoardingBand(it)
    }
}
