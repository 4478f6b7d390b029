/*
 * Drives the alphabet-indexed band lists from app launch under Robolectric, against the backend
 * that the JUnit rule starts for each test. Each test moves through the app by clicking views and
 * tapping texts, and waits with awaitTexts between steps. It then checks the index letters, the
 * mini player's song line, the destination reached, or the follow list the backend reports. The
 * helpers share state only through the launched activity and the stored preferences. followed
 * reads the session token that sign-in wrote, index asserts that the index column is laid out, and
 * row and swipeLeft find and drag RecyclerView rows. The expected letters and names follow the
 * backend's seed.
 */
package se.dorvivia.bandbond.ui.main.addbonds

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchSignedIn
import se.dorvivia.bandbond.ui.StartScreen.Companion.settle
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap

/** The band lists with an alphabet index (onboarding, All bands, Add bonds), driven from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BandListsTest {
    /**
     * The rule starts before each test; launchSignedIn and followed both reach it through origin.
     */
    @get:Rule
    val server = StandInBackend()
    /**
     * A getter, so server.origin is read at each use rather than once when the test instance is
     * built.
     */
    private val origin get() = server.origin

    /** The names of whom the stored session's profile follows, as the backend has them. */
    private fun followed(): List<String> {
        // The !! fails the test if no token was stored, which happens when the flow under test
        // never created a session.
        val token = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("SHARED_PREFS", 0).getString("jwt-token", null)!!
        // Asks the backend directly instead of the UI, so the assertion checks what was stored on
        // the server.
        val body = OkHttpClient().newCall(Request.Builder().url("$origin/v2/following").header("Authorization", "Bearer $token").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // The response object maps keys to arrays of profiles. Every array is flattened and only
        // each entry's name is kept, so groups are mixed and a name listed under two keys appears
        // twice.
        return body.entrySet().flatMap { (_, list) -> list.asJsonArray.map { it.asJsonObject["name"].asString } }
    }

    /** Entries of the alphabet index: each sized to its share of the column, and no layout is pending. */
    private fun index(activity: Activity): List<String> {
        val column = activity.findViewById<ViewGroup>(R.id.indexColumn)
        // Every child is cast to TextView; a child of any other type throws ClassCastException.
        val entries = (0 until column.childCount).map { column.getChildAt(it) as TextView }
        // Integer division: a 480 px column with 16 entries needs each entry to be exactly 30 px,
        // so any remainder makes this fail. With no entries, all() is true without evaluating, so
        // nothing is divided by zero.
        assertTrue(column.isShown && entries.all { it.height == column.height / entries.size })
        // Checked after the sizes, so the heights read above are final and not waiting on another
        // layout pass.
        assertTrue(!activity.window.decorView.isLayoutRequested)
        return entries.map { it.text.toString() }
    }

    /**
     * Sets the search field's text directly; setText fires any TextWatcher attached to it, which
     * is what filters the list.
     */
    private fun search(activity: Activity, text: String) = activity.findViewById<EditText>(R.id.editText).setText(text)

    @Test
    fun onboardingPlaysASongAndPicksTwoBandsAndOpensMyFeedAsANewAccount() {
        val activity = launchMain()
        awaitTexts { activity.currentDestination() == R.id.landingPageFragment }
        activity.findViewById<View>(R.id.letsGoButton).performClick()

        val texts = awaitTexts { "Recommendations" in it }
        // Relies on the returned texts placing the first recommendation right after its heading.
        assertEquals("Copper Tide", texts[texts.indexOf("Recommendations") + 1])
        // A star entry, then only initials that occur in the list: there is no D or F, so no
        // listed band starts with them.
        assertEquals(listOf("★", "A", "B", "C", "E", "G", "H", "I", "L", "M", "N", "P", "Q", "S", "V", "W"), index(activity))
        search(activity, "harb")
        // Waiting for the heading and the other band to disappear shows the filter applied before
        // the tap.
        awaitTexts { "Velvet Harbour" in it && "Recommendations" !in it && "Copper Tide" !in it }
        tap("Velvet Harbour")
        // Before any account exists, a row's play button fetches the band's song, and the mini player plays it.
        row(activity, "Velvet Harbour").findViewById<View>(R.id.playerController).performClick()
        awaitTexts { "Velvet Harbour – Opening Song" in it }
        search(activity, "tide")
        awaitTexts { "Copper Tide" in it }
        tap("Copper Tide")
        // Two taps made two picks, and the button label starts with that count.
        awaitTexts { texts -> texts.any { it.startsWith("Continue with 2 bands") } }
        activity.findViewById<View>(R.id.btnOnBoardingContinue).performClick()
        awaitTexts { activity.currentDestination() == R.id.onBoardingNotificationSettingsFragment }
        activity.findViewById<View>(R.id.btnContinue).performClick()

        awaitTexts { activity.currentDestination() == R.id.navigation_my_feed }
        // Compared as sets: both picks and no other follow, with order and duplicates ignored.
        assertEquals(setOf("Velvet Harbour", "Copper Tide"), followed().toSet())
    }

    @Test
    fun allBandsListsTheBandsAToZWithTheIndexAndOpensAProfile() {
        val activity = launchSignedIn(origin)
        activity.findViewById<View>(R.id.navigation_community).performClick()
        awaitTexts { "All bands" in it }
        tap("All bands")

        awaitTexts { "New bands" in it }
        // The expected letters are the same as in onboarding.
        assertEquals(listOf("★", "A", "B", "C", "E", "G", "H", "I", "L", "M", "N", "P", "Q", "S", "V", "W"), index(activity))
        // Tapping an index letter scrolls the list; the header vanishing shows it has moved past
        // the top.
        tap("B")
        awaitTexts { "Brass Satellites" in it && "New bands" !in it }
        // A row's play button: the row carries no song, so it is fetched, and the mini player plays it.
        row(activity, "Brass Satellites").findViewById<View>(R.id.playerController).performClick()
        awaitTexts { "Brass Satellites – Opening Song" in it }
        // The mini player must be shown on screen, not merely present in the hierarchy.
        assertTrue(activity.findViewById<View>(R.id.playerView).isShown)
        tap("E")
        awaitTexts { "Echo Parade" in it }
        row(activity, "Echo Parade").findViewById<View>(R.id.playerController).performClick()
        awaitTexts { "Echo Parade – Opening Song" in it }
        // Clicking the row itself, rather than its play button, opens the band profile.
        row(activity, "Echo Parade").performClick()
        awaitTexts { activity.currentDestination() == R.id.bandProfileFragment }
    }

    @Test
    fun myBondsOpensABandAndComesBackThenAddBondsFollowsTwoProfiles() {
        // Cast because onBackPressedDispatcher belongs to ComponentActivity, not to a plain
        // Activity.
        val activity = launchSignedIn(origin) as ComponentActivity
        activity.findViewById<View>(R.id.btnMyBonds).performClick()
        awaitTexts { "Iron Meadow" in it }
        tap("Iron Meadow")
        // The follower text shows that the profile's data loaded before going back.
        awaitTexts { activity.currentDestination() == R.id.bandProfileFragment && "1 follower" in it }
        activity.onBackPressedDispatcher.onBackPressed()
        awaitTexts { activity.currentDestination() == R.id.myBondsFragment && "Iron Meadow" in it }
        // After returning, the list must be fully laid out with no layout request pending.
        assertTrue(!activity.window.decorView.isLayoutRequested)

        activity.findViewById<View>(R.id.btnAddBonds).performClick()
        awaitTexts { activity.currentDestination() == R.id.addBondsFragment && "Amber Static" in it }
        // The bands not yet followed: the fan follows Iron Meadow, The Northern Wires and Velvet Harbour.
        assertEquals(listOf("A", "B", "C", "E", "G", "H", "L", "M", "N", "P", "Q", "S", "W"), index(activity))
        search(activity, "aino")
        awaitTexts { "Aino Virtanen" in it && "Amber Static" !in it }
        tap("Aino Virtanen")
        search(activity, "echo")
        awaitTexts { "Echo Parade" in it && "Aino Virtanen" !in it }
        tap("Echo Parade")
        // The continue button is awaited because it appears after the picks; ?. lets the wait run
        // while the view is absent.
        awaitTexts { activity.findViewById<View>(R.id.btnContinue)?.isShown == true }
        activity.findViewById<View>(R.id.btnContinue).performClick()

        awaitTexts { activity.currentDestination() == R.id.myBondsFragment }
        // containsAll, because the fan already followed other profiles before this test.
        assertTrue(followed().containsAll(listOf("Echo Parade", "Aino Virtanen")))
    }

    @Test
    @Config(qualifiers = "h2000dp") // all three followed bands on screen
    fun unfollowingABandButNotItsMembersKeepsTheFollowedArtistsListed() {
        val activity = launchSignedIn(origin)
        activity.findViewById<View>(R.id.btnMyBonds).performClick()
        awaitTexts { "The Northern Wires" in it }
        // The row is found by its text, then dragged to reveal the unfollow prompt.
        swipeLeft(activity, row(activity, "The Northern Wires"))
        awaitTexts { "Unfollow The Northern Wires" in it }
        // Only the band is unfollowed here, not its members.
        tap("Unfollow band")
        // Another followed band still showing means the list refreshed rather than emptied.
        awaitTexts { "The Northern Wires" !in it && "Iron Meadow" in it }
        tap("Artists")
        // Both play in The Northern Wires, and the fan still follows them.
        awaitTexts { "Mira Lind" in it && "Jonas Berg" in it }
    }

    /** Drags [row] leftwards across its width and lets go, as a finger swipes a row away. */
    private fun swipeLeft(activity: Activity, row: View) {
        // Window coordinates, since the events go to the decor view, which shares the window's
        // origin.
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        // The gesture starts 10 px inside the row's right edge, so the touch lands on the row.
        val x = at[0] + row.width - 10f
        val y = at[1] + row.height / 2f
        // One down time is shared by every event, as a single gesture stream needs.
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, dx: Float) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x - dx, y, 0))
        send(MotionEvent.ACTION_DOWN, 0f)
        // Ten moves of a tenth of the width each, with 16 ms settled between them. For a 1000 px
        // row the finger goes 100, 200, … 1000 px left.
        for (step in 1..10) settle(16).also { send(MotionEvent.ACTION_MOVE, step * row.width / 10f) }
        // Released at the full width; the one-second settle lets the swipe animation and the
        // prompt finish.
        send(MotionEvent.ACTION_UP, row.width.toFloat())
        settle(1000)
    }

    /** The list row that shows [name]. */
    private fun row(activity: Activity, name: String): View {
        // Collects every view whose text contains name; FIND_VIEWS_WITH_TEXT matches
        // case-insensitive substrings.
        val found = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
        // Walks up from each match to the view whose parent is a RecyclerView, which is the row.
        // The first match inside a list wins, and firstNotNullOf throws if no match is inside one.
        return found.firstNotNullOf { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView } }
    }
}
