package se.dorvivia.bandbond.ui.main.newpost

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchSignedIn
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap

/** New post: its buttons, and tagging one of the account's saved events. */
@RunWith(RobolectricTestRunner::class)
class TagEventTest {
    @get:Rule
    val server = StandInBackend()
    private val origin get() = server.origin

    @Test
    fun theTagEventButtonListsTheSavedEventsAndThePickedOneShowsOnTheNewPost() {
        val activity = launchSignedIn(origin)
        activity.findViewById<View>(R.id.navigation_new_post).performClick()
        // The "Add to your post" buttons show their words, icons and add signs.
        awaitTexts { activity.currentDestination() == R.id.navigation_new_post && it.containsAll(listOf("Add media", "Tag bands", "Tag event")) }
        for (button in listOf(R.id.btnAddMedia, R.id.btnTagBands, R.id.btnTagEvent).map { activity.findViewById<View>(it) }) {
            assertNotNull(button.findViewById<ImageView>(R.id.img_tag).drawable)
            assertNotNull(button.findViewById<ImageView>(R.id.img_add).drawable)
        }

        tap("Tag event")

        // The fan's saved events in the seed: the show 7201 and the festival 7001.
        awaitTexts { "The Northern Wires" in it && "Northern Lights Festival" in it }
        // Nothing is tagged yet, so the tag screen gets no event id to look up.
        val args = Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!
        assertEquals(0, args.getLongArray("bands")!!.size)

        tap("Northern Lights Festival")
        activity.findViewById<View>(R.id.btnContinue).performClick()

        awaitTexts { activity.currentDestination() == R.id.navigation_new_post && "Northern Lights Festival" in it }
        assertEquals("Northern Lights Festival", activity.findViewById<View>(R.id.btnEventTags).findViewById<TextView>(R.id.txtBands).text.toString())
    }
}
