/*
 * Runs the signed-in app under Robolectric against StandInBackend. Each test first opens the
 * Exclusive tab by clicking its bottom-navigation item, then checks the result through the texts
 * that awaitTexts polls. One test taps a like count and waits to reach shallowProfileListFragment.
 * The other finds the song of the day's row and clicks that row's play button.
 */
package se.dorvivia.bandbond.ui.main.exclusive

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchSignedIn
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap

/** Exclusive: a post's like count opens the list of its likers; the song of the day plays its song. */
@RunWith(RobolectricTestRunner::class)
class ExclusiveLikersTest {
    /**
     * As a JUnit rule, the backend is applied around each test. origin is a getter, so
     * server.origin is read while a test runs, after the rule has been applied, and not when the
     * class is constructed.
     */
    @get:Rule
    val server = StandInBackend()
    private val origin get() = server.origin

    @Test
    fun aPostsLikeCountOpensItsLikers() {
        val activity = launchSignedIn(origin)
        activity.findViewById<View>(R.id.navigation_exclusive).performClick()
        // The seed's article 9001, liked by the signed-in fan alone.
        awaitTexts { "Festival summer is here" in it && "1 like" in it }

        // tap matches by visible text, so this step needs the count to be rendered exactly as "1
        // like".
        tap("1 like")

        awaitTexts { activity.currentDestination() == R.id.shallowProfileListFragment && "Alex Fan" in it }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the feed's rows below the first one on screen
    fun theSongOfTheDayShowsItsSongAndPlaysIt() {
        val activity = launchSignedIn(origin)
        activity.findViewById<View>(R.id.navigation_exclusive).performClick()
        awaitTexts { "Glass Lanterns - Opening Song" in it }

        // findViewsWithText collects every view under the window whose text matches, and single()
        // throws unless exactly one view is found.
        val found = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Glass Lanterns - Opening Song", View.FIND_VIEWS_WITH_TEXT) }
        // The walk climbs parents from the title until it reaches the view whose parent is the
        // RecyclerView, which is the row. The play button is then looked up inside that row, so
        // the click hits the song's own row and not another one.
        generateSequence(found.single()) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.playButton).performClick()

        // isShown is true only when the player view and all its ancestors are visible, so this
        // waits for the player to appear and not merely to exist in the layout.
        awaitTexts { activity.findViewById<View>(R.id.playerView).isShown && "Opening Song" in it }
    }
}
