package se.dorvivia.bandbond.ui.main.festivals

/**
 * Adapts the fragment's sendEventToFirebase to a (String, List<Pair>) function.
 */
class MoreOptionDialogSender(
    private val fragment: FestivalProfileFragment
) : Function2<String, List<Pair<String, Any>>, Unit> {
    override fun invoke(p1: String, p2: List<Pair<String, Any>>) {
        fragment.sendEventToFirebase(p1, p2)
    }
}
