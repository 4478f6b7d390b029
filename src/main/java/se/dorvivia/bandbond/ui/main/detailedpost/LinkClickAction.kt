package se.dorvivia.bandbond.ui.main.detailedpost

class LinkClickAction(private val fragment: DetailedPostFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        with(fragment) {
            if (it != null && (it.startsWith("bandbond://", ignoreCase = true)
                        || it.startsWith("https://app.bandbond.com/", ignoreCase = true))
            ) {
                navigateInternalLink(it)
            } else {
                openExternalLink("web", it)
            }
        }
    }
}
