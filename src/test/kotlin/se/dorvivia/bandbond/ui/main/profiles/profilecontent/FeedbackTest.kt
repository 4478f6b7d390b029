package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchSignedIn
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap

/** Profile settings: the feedback row mails the address that About Bandbond shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FeedbackTest {
    @get:Rule
    val server = StandInBackend()

    @Test
    fun theFeedbackRowMailsTheAddressAboutBandbondShows() {
        val activity = launchSignedIn(server.origin)
        activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.userAvatar).actionView!!.performClick()
        awaitTexts { "Feedback" in it }

        tap("Feedback")
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        val recipient = mail.data!!.schemeSpecificPart.substringBefore('?')

        tap("About")
        val about = awaitTexts { texts -> texts.any { "Write to us at" in it } }.first { "Write to us at" in it }
        assertEquals("feedback@mail.example", recipient)
        assertEquals(true, about.endsWith(recipient))
    }
}
