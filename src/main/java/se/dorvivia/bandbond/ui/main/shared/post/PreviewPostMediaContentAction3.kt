package se.dorvivia.bandbond.ui.main.shared.post

/**
 * No-op action; the String, Long and Float arguments are ignored.
 */
private object PreviewPostMediaContentAction3 : ((String, Long, Float) -> Unit) {
    override fun invoke(arg1: String, arg2: Long, arg3: Float) {
        // intentionally empty
    }
}
