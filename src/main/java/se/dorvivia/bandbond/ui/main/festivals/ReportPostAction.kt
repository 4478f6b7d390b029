package se.dorvivia.bandbond.ui.main.festivals

/** Reports a post by its id with the given reason. */
internal class ReportPostAction(private val viewModel: FestivalProfileViewModel) : (Long, String) -> Unit {
    /**
     * Passes both arguments through unchanged; this class adds no checks.
     */
    override fun invoke(postId: Long, reason: String) {
        viewModel.reportPostById(postId, reason)
    }
}
