/*
 * Exercises the post-detail screen end to end under Robolectric. Each test stores tokens for a
 * seeded account, launches the app and opens a post from its feed count or from the profile's
 * Activity tab. It then taps, types and waits for screen texts. Results are checked on screen, in
 * the clipboard, or by calling the backend's v2 API over OkHttp with a fresh login token. http,
 * login and comments build those direct calls, while openPost, openActivities and send are the
 * shared navigation steps.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.Date
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.enterText
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.longPress
import se.dorvivia.bandbond.ui.StartScreen.Companion.storeTokens
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap
import se.dorvivia.bandbond.ui.TestGallery
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.KEY_SHARED_PREF_ACTIVITY_LAST_CHECKED

/** The post-detail screen, reached from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PostDetailTest {
    @get:Rule
    val server = StandInBackend()
    private val origin get() = server.origin

    @Test
    fun aPostOpensFromMyFeedWithItsComments() {
        openPost()

        // All three of the post's comments have loaded.
        awaitTexts { "See you there!" in it && "Front row!" in it && "Play the new one please" in it }
    }

    @Test
    fun aRegisteredAccountCommentsWithTextAndWithALinkPreview() {
        openPost()

        enterText(INPUT, "Great show")
        send("Great show")
        // A URL in the input brings up a link preview, whose texts must show before sending.
        enterText(INPUT, "Listen https://velvetharbour.example/new-single")
        awaitTexts { "new single" in it && "velvetharbour.example" in it }
        send("Listen https://velvetharbour.example/new-single")

        // After sending, the preview's text stays in the comment list.
        awaitTexts { "new single" in it }
    }

    @Test
    fun aRegisteredAccountCommentsWithAnImageFromTheGallery() {
        // Installed before the activity is launched.
        TestGallery.install()
        val activity = openPost()

        tap("Select image")
        TestGallery.pickAndCrop(activity)
        // Back on the post with the input empty once the crop is done.
        awaitTexts { activity.currentDestination() == R.id.detailedPostFragment && INPUT in it }
        tap("Send message")

        // The new comment shows with the relative time of a fresh post.
        awaitTexts { "Just now" in it }
        // The last comment the backend holds for this post carries an image, so the upload was
        // attached.
        assertFalse(comments(9006).last().asJsonObject["image"].isJsonNull)
    }

    @Test
    fun aReplyGoesUnderTheCommentRepliedTo() {
        openPost()

        tap("Reply")
        awaitTexts { "Reply to Alex Fan" in it }
        enterText(INPUT, "Count me in")
        send("Count me in")

        // The backend's first top-level comment now holds the reply as its last child.
        val first = comments(9006)[0].asJsonObject
        assertEquals("See you there!", first["text"].asString)
        assertEquals("Count me in", first["children"].asJsonArray.last().asJsonObject["text"].asString)
    }

    @Test
    fun anOwnCommentIsEditedThenDeleted() {
        openPost()

        // A long press opens the comment's menu with Edit.
        longPress("See you there!")
        tap("Edit")
        awaitTexts { "Save" in it }
        // The edit field is found by its current text, which is then replaced.
        enterText("See you there!", "See you at the front!")
        tap("Save")
        awaitTexts { "See you at the front!" in it && "See you there!" !in it }
        longPress("See you at the front!")
        tap("Delete")

        // The other comment staying on screen shows that the list reloaded rather than cleared.
        awaitTexts { "See you at the front!" !in it && "Play the new one please" in it }
    }

    @Test
    fun aLikedCommentOpensItsLikers() {
        val activity = openPost()

        // Liking shows "1 like", and that text itself opens the list of likers.
        tap("Like comment")
        awaitTexts { "1 like" in it }
        tap("1 like")

        awaitTexts { activity.currentDestination() == R.id.shallowProfileListFragment && "Alex Fan" in it }
    }

    @Test
    fun anothersCommentIsReportedCopiedAndItsAuthorMuted() {
        openPost()

        longPress("Play the new one please")
        tap("Report")
        // The report dialog's field is found by the text it shows.
        awaitTexts { "Anledning" in it }
        enterText("Anledning", "Spam")
        tap("OK")
        awaitTexts { "Report was received successfully" in it }
        // Closes the confirmation before the next long press.
        tap("OK")
        longPress("Play the new one please")
        tap("Copy")
        // Robolectric's clipboard service holds what Copy put there.
        val clipboard = ApplicationProvider.getApplicationContext<Application>().getSystemService(ClipboardManager::class.java)
        assertEquals("Play the new one please", clipboard.primaryClip!!.getItemAt(0).text.toString())
        longPress("Play the new one please")
        tap("Mute")

        // Muting removes that author's comment while the other comments stay.
        awaitTexts { "Play the new one please" !in it && "See you there!" in it }
    }

    @Test
    fun anAnonymousAccountGetsTheSignInPromptInsteadOfTheInput() {
        // Stored with no credentials, as the anonymous account.
        storeTokens(origin, null, null)
        val activity = launchMain()
        awaitTexts { "1 comment" in it }
        tap("1 comment")
        val texts = awaitTexts { "Great guide, thanks." in it && "Sign in" in it }
        // The anonymous viewer gets no Reply action.
        assertFalse("Reply" in texts)

        tap("Sign in")

        awaitTexts { activity.currentDestination() == R.id.signInFragment }
    }

    @Test
    fun anActivityRowOpensThePostAtItsComment() {
        // Posted through the API as another account before the app starts, so it shows up as new
        // activity.
        http("posts/9009/comments", login("mira@bandbond.invalid", "bandbond4"), """{"text":"Mira was here"}""")
        openActivities()
        // Once the list has been seen, the app groups it with Anna's older comment on the same post.
        val row = awaitTexts { texts -> texts.any { it.startsWith("Mira Lind") && "commented on your post" in it } }
            .first { it.startsWith("Mira Lind") && "commented on your post" in it }
        // Six more comments are added after the row is found; the row must still open the post at
        // the linked comment.
        val anna = login("anna@bandbond.invalid", "bandbond2")
        repeat(6) { http("posts/9009/comments", anna, """{"text":"Later comment $it"}""") }
        tap(row)

        val texts = awaitTexts { "Mira was here" in it }
        // An earlier comment being absent shows that the post opened scrolled to the linked
        // comment, not at its start.
        assertFalse("Best gig of the year so far." in texts)
    }

    @Test
    fun fourProfilesLikingOnePostShowAsTwoNamesAndTwoOthers() {
        // Anna's like of the fan's post is in the seed; three more profiles like it.
        for ((email, password) in listOf("mira@bandbond.invalid" to "bandbond4", "festival@bandbond.invalid" to "bandbond3", "team@bandbond.invalid" to "bandbond-team"))
            // A POST to likes with an empty body likes the post as that account.
            http("posts/9009/likes", login(email, password), "")
        // A last check after the likes makes them seen, so the list groups them.
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("SHARED_PREFS", 0).edit()
            .putString(KEY_SHARED_PREF_ACTIVITY_LAST_CHECKED, DateHelper.getDateString(Date(System.currentTimeMillis() + 60_000))).commit()
        // The last-check time is set 60 000 ms ahead, so all four likes count as seen. Four likers
        // then show as two names and "2 others".
        openActivities()

        awaitTexts { texts -> texts.any { it.endsWith(" and 2 others likes your post.") } }
    }

    /** Signed in as the fan, from My feed's avatar to the profile's Activity tab. */
    private fun openActivities() {
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        val activity = launchMain()
        // "3 comments" marks the feed as loaded.
        awaitTexts { "3 comments" in it }
        // Climbs from the avatar image to its nearest clickable ancestor, which takes the click.
        // The cast throws if the walk runs past the view tree.
        var avatar = activity.findViewById<View>(R.id.imgUserAvatar)
        while (!avatar.isClickable) avatar = avatar.parent as View
        avatar.performClick()
        awaitTexts { "Activity" in it }
        tap("Activity")
    }

    private fun openPost(): Activity {
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        val activity = launchMain()
        awaitTexts { "3 comments" in it }
        // The comment count text opens the post.
        tap("3 comments")
        awaitTexts { "See you there!" in it }
        return activity
    }

    /** Taps send once the input shows [text], then waits for the comment to stand in the list and the input to empty. */
    private fun send(text: String) {
        // Waits first so the tap cannot fire before the input holds the text.
        awaitTexts { text in it }
        tap("Send message")
        // Both the sent text and the empty input's hint show once the comment is sent.
        awaitTexts { text in it && INPUT in it }
    }

    /**
     * Adds bearer auth when a token is given, and becomes a JSON POST when a body is given (even
     * an empty one), else a GET. It returns the body as a string and closes the response; body!!
     * throws if there is none.
     */
    private fun http(path: String, token: String? = null, body: String? = null) = OkHttpClient().newCall(
        Request.Builder().url("$origin/v2/$path")
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .apply { body?.let { post(it.toRequestBody("application/json".toMediaType())) } }
            .build()
    ).execute().use { it.body!!.string() }

    /**
     * The JSON is built by string templating, so an email or password containing a quote would
     * break it.
     */
    private fun login(email: String, password: String) =
        JsonParser.parseString(http("auth/email", body = """{"email":"$email","password":"$password"}""")).asJsonObject["token"].asString

    /**
     * Read as the fan, with a fresh login on each call.
     */
    private fun comments(post: Long): JsonArray =
        JsonParser.parseString(http("posts/$post/comments", login("fan@bandbond.invalid", "bandbond1"))).asJsonArray

    private companion object {
        /**
         * The input's hint; finding it among the texts shows the input is empty.
         */
        const val INPUT = "Write a comment…"
    }
}
