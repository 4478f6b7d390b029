/*
 * Forwards each link string to the fragment's internal-link navigation as a one-argument callback.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class NavigateLinkHandler(private val fragment: FestivalProfileFragment) :
    Function1<String, Unit> {
    override fun invoke(link: String) {
        fragment.navigateInternalLink(link)
    }
}
