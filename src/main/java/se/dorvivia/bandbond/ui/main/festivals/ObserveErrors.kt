/*
 * Collects the view model's error flow and shows each non-null error, suspending while collection
 * runs.
 */
package se.dorvivia.bandbond.ui.main.festivals

suspend fun FestivalProfileFragment.observeErrors() {
    viewModel.error.collect { error ->
        error?.let { showErrorMessage(it) }
    }
}
