package se.dorvivia.bandbond.ui.main.settings

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class VideoPlaybackSettingsViewModelTest {
    private val repos = UiTestRepos()

    @After
    fun close() = repos.close()

    private fun loaded() = VideoPlaybackSettingsViewModel(repos.personalProfileRepo).also { viewModel ->
        repos.awaitMain { viewModel.autoPlayCell.value != null && viewModel.neverAutoPlay.value != null }
    }

    @Test
    fun togglesAreStoredAndReadBackByTheNextScreen() {
        val first = loaded()
        val cell = first.autoPlayCell.value!!
        val never = first.neverAutoPlay.value!!

        first.setAutoPlayCell()
        first.setNeverAutoPlay()

        val next = loaded()
        assertEquals(!cell, next.autoPlayCell.value)
        assertEquals(!never, next.neverAutoPlay.value)
        assertEquals(0, repos.server.requestCount)
    }
}
