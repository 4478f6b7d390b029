/*
 * Routes a clicked link: links with the app scheme or app host are navigated inside the fragment,
 * and everything else is opened externally.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class LinkClickAction(private val fragment: DetailedPostFragment) : (String?) -> Unit {
    override fun invoke(link: String?) {
        with(fragment) {
            // A null link skips both prefix checks and goes to the external branch as null.
            if (link != null && (link.startsWith("bandbond://", ignoreCase = true)
                        || link.startsWith("https://app.bandbond.com/", ignoreCase = true))
            ) {
                navigateInternalLink(link)
            } else {
                openExternalLink("web", link)
            }
        }
    }
}
