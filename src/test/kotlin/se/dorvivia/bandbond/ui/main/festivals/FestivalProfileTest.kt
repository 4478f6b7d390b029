/*
 * Exercises the festival profile through the real UI against StandInBackend. openFestival walks
 * from the Events tab to the festival and waits for its tabs. Each test then taps by visible text
 * and waits with awaitTexts. Lineup tiles are Compose content, so tapTileOf searches the semantics
 * trees of every window root for a band's name and invokes a click action directly. The onboarding
 * test reads its results outside the UI, through the shadow AlarmManager and through direct HTTP
 * calls made with the app's stored token.
 */
package se.dorvivia.bandbond.ui.main.festivals

import android.app.Activity
import android.app.AlarmManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchSignedIn
import se.dorvivia.bandbond.ui.StartScreen.Companion.roots
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap
import se.dorvivia.bandbond.ui.main.festivals.content.maps.MapViewModel

/** The festival profile, reached as a user reaches it: Events → Festivals → a festival, or the landing page's festival way. */
@RunWith(RobolectricTestRunner::class)
class FestivalProfileTest {
    @get:Rule
    val server = StandInBackend()
    private val origin get() = server.origin

    /**
     * Each awaitTexts gates the next tap, because tap looks for text already on screen. Waiting
     * for "Partners" confirms the profile's tabs are shown before the caller taps one.
     */
    private fun openFestival(): Activity {
        val activity = launchSignedIn(origin)
        activity.findViewById<View>(R.id.navigation_events)!!.performClick()
        awaitTexts { "Festivals" in it }
        tap("Festivals")
        awaitTexts { FESTIVAL in it }
        tap(FESTIVAL)
        awaitTexts { "Partners" in it }
        return activity
    }

    /**
     * Finds FestivalProfileFragment among the nav host's child fragments. single throws unless
     * exactly one matches, so this must be called while the profile is the shown destination.
     */
    private fun festivalFragment(activity: Activity) = (activity as FragmentActivity).supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.single { it is FestivalProfileFragment }

    /** Taps a lineup band's tile: the clickable around the row that shows its name (the row itself adds its show). */
    private fun tapTileOf(band: String) {
        // Collects every ViewRootForTest under a view by descending into ViewGroups. Descent stops
        // at the first such root on each branch, because that root's semantics owner covers the
        // Compose content inside it.
        fun composeRoots(view: View): List<ViewRootForTest> =
            if (view is ViewRootForTest) listOf(view) else (view as? ViewGroup)?.children?.flatMap(::composeRoots)?.toList().orEmpty()
        // Depth-first search for the first node whose unmerged Text entries include one equal to
        // band. Using the unmerged tree means the name is found on its own node and not merged
        // into a parent.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == band } == true) node
            else node.children.firstNotNullOfOrNull(::find)
        val name = roots().flatMap(::composeRoots).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Walks from the name node up through its ancestors and keeps only those with an OnClick
        // action. Element 0 is the nearest clickable, the row; element 1 is the tile around it.
        // The tile's action is invoked directly, with no simulated touch, and elementAt throws if
        // fewer than two clickables exist.
        generateSequence(name) { it.parent }.filter { SemanticsActions.OnClick in it.config }.elementAt(1)
            .config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun infoPartnersMapAndLineupShowTheirContentAndATileOpensItsDetailAndItsBandsProfile() {
        val activity = openFestival()

        tap("Info")
        awaitTexts { "Getting there" in it }
        tap("Partners")
        awaitTexts { "City Brewery" in it && "Radio North" in it }
        tap("Map")
        // The view model is requested with the festival fragment as owner, and ViewModelProvider
        // returns an existing instance for that owner and class. The map is therefore checked
        // through its state, not through screen text.
        val map = ViewModelProvider(festivalFragment(activity))[MapViewModel::class.java]
        awaitTexts { map.staticMapImage == "seed/map-7001.png" }
        tap("Lineup")
        awaitTexts { "The Northern Wires" in it && "Hollow Pines" in it }
        tapTileOf("The Northern Wires")
        // The detail screen is confirmed both by destination and by its "Go to profile" text
        // before that text is tapped.
        awaitTexts { activity.currentDestination() == R.id.lineupDetailFragment && "Go to profile" in it }
        tap("Go to profile")
        awaitTexts { activity.currentDestination() == R.id.bandProfileFragment }
    }

    @Test
    fun removeThenAddFestivalSwitchTheHeadersButton() {
        openFestival()
        // This wait passes only once the screen shows the festival as already saved. Each later
        // tap flips the button between its two labels, and the round trip checks both directions
        // twice.
        awaitTexts { "Add festival" !in it }

        // From the save settings sheet under the top bar's icon.
        tap("Remove festival")
        awaitTexts { "Add festival" in it }
        tap("Add festival")
        awaitTexts { "Add festival" !in it }
        tap("Remove festival")
        awaitTexts { "Add festival" in it }
    }

    @Test
    fun festivalOnboardingFollowsTheTickedBandsAndSavesTheirShows() {
        // The test expects launchMain to open on landingPageFragment, where the festival way
        // starts.
        val activity = launchMain()
        awaitTexts { activity.currentDestination() == R.id.landingPageFragment }
        tap("I'm at a festival")
        awaitTexts { FESTIVAL in it }
        tap(FESTIVAL)
        awaitTexts { "Set up NORTHERN LIGHTS FESTIVAL" in it && "Hollow Pines" in it }

        // Each band name is tapped once to tick it before CONTINUE.
        tap("The Northern Wires")
        tap("Hollow Pines")
        tap("CONTINUE")

        // Reminders are read from Robolectric's shadow AlarmManager. Each scheduled alarm's
        // PendingIntent is unwrapped to its saved Intent, and only the appUrlExtra value is kept.
        // The values are sorted, so the order in which alarms were set does not matter.
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        fun reminders() = alarms.scheduledAlarms.mapNotNull { shadowOf(it.operation).savedIntent.getStringExtra("appUrlExtra") }.sorted()
        // Reads the token the app stored under jwt-token in SHARED_PREFS, so the test can query
        // the backend as the same account.
        val token = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("SHARED_PREFS", 0).getString("jwt-token", null)
        fun get(path: String) = OkHttpClient().newCall(Request.Builder().url("$origin/v2/$path").header("Authorization", "Bearer $token").build())
            .execute().use { JsonParser.parseString(it.body!!.string()) }
        // Returns the ids of schedule entries for event 7001 that the backend reports as saved, in
        // the backend's order.
        fun savedShows() = get("events/7001/schedule").asJsonArray.map { it.asJsonObject }.filter { it["saved"].asBoolean }.map { it["id"].asLong }
        // The festival's own reminder comes from choosing it; the shows' from the dialog, before it sends their bulk save.
        awaitTexts { "CONTINUE" !in it && reminders().size == 3 && savedShows() == listOf(7101L, 7102L) }
        // Expects three reminders: one for the festival 7001 and one each for the shows 7101 and
        // 7102.
        assertEquals(listOf("bandbond://event/7001", "bandbond://event/7101", "bandbond://event/7102"), reminders())
        // The followed bands must come back in the order they were ticked.
        assertEquals(listOf("The Northern Wires", "Hollow Pines"),
            get("following").asJsonObject["bands"].asJsonArray.map { it.asJsonObject["name"].asString })
        assertEquals(listOf(7101L, 7102L), savedShows())
    }

    private companion object {
        /**
         * This is the festival's name as its list entry shows it; the onboarding header repeats it
         * in upper case.
         */
        const val FESTIVAL = "Northern Lights Festival"
    }
}
