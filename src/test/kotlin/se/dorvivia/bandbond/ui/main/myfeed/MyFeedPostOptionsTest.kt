/*
 * Covers the options sheet of My Feed posts through the real UI against StandInBackend.
 * storeTokens is called before launchMain, and each test waits until its posts appear in the feed.
 * openOptions finds a post's row by its text, scrolling as needed, and clicks the row's
 * more-options button. sheetView then finds an option in the newest window root. Results are
 * checked on the paging adapter's snapshot, on the destination and views after the activity is
 * recreated, and on the Intent the activity tried to start.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.adapters.PostPagingDataAdapter
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.roots
import se.dorvivia.bandbond.ui.StartScreen.Companion.settle
import se.dorvivia.bandbond.ui.StartScreen.Companion.storeTokens
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap

/** My Feed: a post's ⋯ sheet (mute its author, delete an own post, edit an own post, show an imported post's original). */
@RunWith(RobolectricTestRunner::class)
class MyFeedPostOptionsTest {
    @get:Rule
    val server = StandInBackend()
    private val origin get() = server.origin

    /** Opens the ⋯ sheet of the feed row that shows [text], scrolling the list to it. */
    private fun openOptions(activity: Activity, text: String) {
        // Scrolls to positions 0 to 39 in turn and, after settling, checks the postText of every
        // attached row for an exact match. Only rows currently laid out as children are examined.
        // A post that never appears after one of those 40 scrolls ends in an AssertionError.
        val list = activity.findViewById<RecyclerView>(R.id.myFeedList)
        repeat(40) { i ->
            list.scrollToPosition(i)
            settle()
            for (c in 0 until list.childCount) {
                val row = list.getChildAt(c)
                if (row.findViewById<TextView>(R.id.postText)?.text?.toString() == text) {
                    // settle after the click lets the sheet open before the caller looks for its
                    // options.
                    row.findViewById<View>(R.id.headerMoreOptions).performClick()
                    settle()
                    return
                }
            }
        }
        throw AssertionError("no row shows $text")
    }

    /** The texts of the posts the feed's adapter holds, shown or not. */
    private fun feed(activity: Activity) =
        (activity.findViewById<RecyclerView>(R.id.myFeedList).adapter as PostPagingDataAdapter).snapshot().items.map { it.text }

    /**
     * The window roots are searched from the newest backward, and the first root holding the id
     * wins, so the view in the most recently opened window is found first.
     */
    private fun sheetView(id: Int): View = roots().reversed().firstNotNullOf { it.findViewById<View>(id) }

    @Test
    fun mutingAnAuthorAndDeletingAnOwnPostLeaveTheFeedRunningWithoutThem() {
        // With the account's tokens stored before launch, launchMain is expected to open straight
        // onto the feed.
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        val activity = launchMain()
        // feed reads the adapter's snapshot, so a post counts as present even when its row is
        // scrolled off screen.
        awaitTexts { "Best gig of the year so far." in feed(activity) }

        openOptions(activity, "Can't wait for The Northern Wires at Northern Lights!")
        sheetView(R.id.postOptionMute).performClick()
        awaitTexts { "Mute profile?" in it }
        tap("Mute")
        // The muted author's post must disappear while another post stays, so the feed is shown to
        // have refreshed and not emptied.
        awaitTexts { feed(activity).let { "Can't wait for The Northern Wires at Northern Lights!" !in it && "Best gig of the year so far." in it } }

        openOptions(activity, "Best gig of the year so far.")
        // No confirmation is tapped here, so the click alone must remove the post from the feed.
        sheetView(R.id.postOptionDelete).performClick()
        awaitTexts { feed(activity).let { "Best gig of the year so far." !in it && "Rehearsals done. See you at Northern Lights!" in it } }
    }

    @Test
    fun anEventTaggedWhileEditingAnOwnPostStaysTaggedWhenTheActivityIsRecreated() {
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        val activity = launchMain()
        awaitTexts { "Best gig of the year so far." in feed(activity) }

        openOptions(activity, "Best gig of the year so far.")
        sheetView(R.id.postOptionsEditPost).performClick()
        awaitTexts { activity.currentDestination() == R.id.editPostFragment }
        // Tagging starts from the edit screen's Tag event button, and the wait confirms the tag
        // screen lists the festival before it is picked.
        activity.findViewById<View>(R.id.btnTagEvent).performClick()
        awaitTexts { activity.currentDestination() == R.id.tagFragment && "Northern Lights Festival" in it }
        tap("Northern Lights Festival")
        activity.findViewById<View>(R.id.btnContinue).performClick()
        // The button's text joins its label and the picked event with a newline, so the whole
        // string is matched.
        awaitTexts { "Tag event\nNorthern Lights Festival" in it }

        // As on a configuration change: a new activity and fragments, the same view models.
        activity.recreate()
        settle()
        // recreate() replaces the activity instance, which leaves the old reference stale. The new
        // instance is taken as the single activity in the RESUMED stage.
        val recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        awaitTexts { recreated.currentDestination() == R.id.editPostFragment }
        // The button is read from the recreated activity's new views, so a matching text shows the
        // tag was carried over.
        assertEquals("Tag event\nNorthern Lights Festival", recreated.findViewById<TextView>(R.id.btnTagEvent).text.toString())
    }

    @Test
    fun showOriginalOpensTheImportedPostsSourceInItsApp() {
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        val activity = launchMain()
        awaitTexts { "Studio day, straight from our Instagram." in feed(activity) }

        openOptions(activity, "Studio day, straight from our Instagram.")
        sheetView(R.id.postOptionShowOriginal).performClick()

        // nextStartedActivity takes the next Intent the activity asked to start; Robolectric
        // records it but launches nothing.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.instagram.com/p/seed0000002/", intent.dataString)
        // The Intent names a package, so it is directed at that app and not left for any handler
        // of the link.
        assertEquals("com.instagram.android", intent.`package`)
    }
}
