/*
 * Launches the app against the StandInBackend rule and inspects the view trees of all open windows
 * through the StartScreen helpers. shown collects the views that are actually visible, topTexts
 * reads the topmost window, and row scrolls the first visible list until some row shows a given
 * text. The tests cover the post options sheet for the user's own and other people's posts,
 * redeeming an access key and switching the acting profile, the four My bonds tabs, and a check
 * that no shown control on the sign-in and sign-up screens lacks a word. The qualifiers make the
 * screen 411dp wide and 1600dp tall, so more rows are laid out without scrolling.
 */
package se.dorvivia.bandbond.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.roots
import se.dorvivia.bandbond.ui.StartScreen.Companion.settle
import se.dorvivia.bandbond.ui.StartScreen.Companion.storeTokens
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap

/**
 * From the app's start against the stand-in backend: the post options sheet, the acting-profile switch and the
 * My bonds tabs show their words and what the code makes visible, and the screens a user reaches first leave no
 * control without a word.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ControlWordsTest {
    @get:Rule
    val server = StandInBackend()
    private val origin get() = server.origin

    /**
     * Depth-first, parent before children, into one shared list. A view that is not shown ends the
     * walk for its whole subtree, since a child of a hidden view is not shown either.
     */
    private fun shown(view: View, out: MutableList<View> = mutableListOf()): List<View> {
        if (!view.isShown) return out
        out.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), out)
        return out
    }

    /** The texts of the topmost window (a sheet or dialog), with the text views that show them. */
    private fun topTexts() = shown(roots().last()).filterIsInstance<TextView>().filter { it.text.isNotBlank() }
        .associateBy { it.text.toString() }

    /** Scrolls the window's list from its top until a row shows [text]; returns that row. */
    private fun row(text: String): View {
        // Takes the first visible RecyclerView across all windows in roots order; first() throws
        // when there is none.
        val list = roots().flatMap { shown(it) }.filterIsInstance<RecyclerView>().first()
        // Starts from the top so the search does not depend on where an earlier test step left the
        // list.
        list.scrollToPosition(0)
        // Each pass checks and then scrolls 300 pixels, so with 40 passes the offsets checked run
        // from 0 up to 11700 before the search gives up.
        repeat(40) {
            // settle lets layout run after a scroll, so that rows newly scrolled into view are
            // attached before the search.
            settle()
            val view = roots().flatMap { shown(it) }.firstOrNull { it is TextView && it.text.toString() == text }
            if (view != null) {
                var row: View = view
                // Climbs from the matching text view to the direct child of the RecyclerView,
                // which is the whole row item.
                while (row.parent !is RecyclerView) row = row.parent as View
                return row
            }
            list.scrollBy(0, 300)
        }
        throw AssertionError("no row shows \"$text\"")
    }

    private fun signedInFeed(): Activity {
        // Tokens are stored before launch so the app opens signed in on My feed, then the test
        // waits for a known post to show.
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        val activity = launchMain()
        awaitTexts { "Rehearsals done. See you at Northern Lights!" in it }
        return activity
    }

    @Test
    fun postOptionsShowEditAndDeleteOnOwnPostReportAndMuteOnOthers() {
        val activity = signedInFeed()

        row("Best gig of the year so far.").findViewById<View>(R.id.headerMoreOptions).performClick()
        settle(300)
        val own = topTexts()
        // The key set must match exactly, so any other text on the sheet fails the test.
        assertEquals(setOf("Edit post", "Delete"), own.keys)
        // A view's bottom at or above the next one's top means the rows are stacked vertically,
        // not side by side.
        assertTrue("rows lie one under another", own.getValue("Edit post").bottom <= own.getValue("Delete").top)
        // Closing the sheet first makes roots().last() the next sheet, not this one.
        roots().last().findViewById<View>(R.id.postOptionClose).performClick()
        settle(300)

        row("Can't wait for The Northern Wires at Northern Lights!").findViewById<View>(R.id.headerMoreOptions).performClick()
        settle(300)
        val others = topTexts()
        assertEquals(setOf("Mute", "Report"), others.keys)
        assertTrue("rows lie one under another", others.getValue("Mute").bottom <= others.getValue("Report").top)
        // Report opens a "Report post" screen while the destination stays My feed.
        tap("Report")
        awaitTexts { "Report post" in it }
        assertEquals(R.id.navigation_my_feed, activity.currentDestination())
    }

    @Test
    fun anUnknownKeyIsRefusedAndARedeemedBandKeyLetsTheUserSwitchTheActingProfile() {
        val activity = signedInFeed()
        activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.userAvatar).actionView!!.performClick()
        awaitTexts { "Access keys" in it }
        // The fan's count before the switch; after switching to the band it must read 0.
        assertEquals("3", activity.findViewById<TextView>(R.id.numBand).text.toString())
        tap("Access keys")
        awaitTexts { activity.currentDestination() == R.id.addAuthCodeFragment }
        // A key the backend doesn't know: its answer is shown, and nothing is accepted.
        activity.findViewById<EditText>(R.id.edtTxtAuthCode).setText("BAND-9999")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        awaitTexts { "Error: 404 Unknown code" in it }
        // An unknown key shows the backend's error text, and the latest toast must not be the
        // acceptance message.
        assertNotEquals("Access key accepted", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.edtTxtAuthCode).setText("BAND-46-ADMIN")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        awaitTexts { "Velvet Harbour (band)" in it }
        assertEquals("Access key accepted", ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        // Waits after going back until the profile picker is shown again.
        awaitTexts { activity.findViewById<TextView>(R.id.spinnerUserProfileSelection)?.isShown == true }

        activity.findViewById<View>(R.id.spinnerUserProfileSelection).performClick()
        // The profile picker opens in its own window, so topTexts reads its entries.
        awaitTexts { topTexts().keys.containsAll(listOf("Alex Fan", "Velvet Harbour")) }
        tap("Velvet Harbour")

        // The band follows no one: the server answers the following request for the profile the Profile-ID header names.
        awaitTexts { activity.findViewById<TextView>(R.id.numBand).text.toString() == "0" }
        assertEquals("Velvet Harbour", activity.findViewById<TextView>(R.id.spinnerUserProfileSelection).text.toString())
    }

    @Test
    fun myBondsSwitchesBetweenItsFourTabs() {
        val activity = signedInFeed()
        activity.findViewById<View>(R.id.btnMyBonds).performClick()
        awaitTexts { "Iron Meadow" in it && "Others" in it }

        tap("Artists")
        awaitTexts { "Mira Lind" in it && "Iron Meadow" !in it }
        tap("Fans")
        awaitTexts { "Anna Svensson" in it && "Mira Lind" !in it }
        tap("Others")
        awaitTexts { "Nothing here yet" in it && "Anna Svensson" !in it }
        tap("Bands")
        awaitTexts { "Iron Meadow" in it }
    }

    /** Text views and buttons shown without a word; a field's word is its hint, or its input layout's. */
    private fun wordless(): List<String> = roots().flatMap { shown(it) }.filterIsInstance<TextView>()
        .filter { it.javaClass.simpleName != "ActionMenuItemView" }
        .filter { view ->
            val hint = view.hint ?: (view.parent?.parent as? TextInputLayout)?.hint
            // A view counts as wordless when it shows no text and, for a field, when neither its
            // own hint nor that of the TextInputLayout two parents up is set; any views that
            // remain are reported by their id entry names.
            view.text.isNullOrBlank() && (view !is EditText || hint.isNullOrBlank())
        }
        .map { it.resources.getResourceEntryName(it.id) }

    @Test
    fun theFirstScreensShowAWordOnEveryControlAndLabel() {
        val activity = launchMain()
        awaitTexts { activity.currentDestination() == R.id.landingPageFragment }
        activity.findViewById<View>(R.id.clickViewLogin).performClick()
        awaitTexts { activity.currentDestination() == R.id.signInFragment }
        assertEquals(emptyList<String>(), wordless())
        activity.findViewById<View>(R.id.txtSignUp).performClick()
        awaitTexts { activity.currentDestination() == R.id.signUpFragment }
        // Ticking the checkbox shows more fields, so the check runs again after settle.
        activity.findViewById<View>(R.id.chkBoxAccessKey).performClick()
        settle()
        assertEquals(emptyList<String>(), wordless())
    }
}
