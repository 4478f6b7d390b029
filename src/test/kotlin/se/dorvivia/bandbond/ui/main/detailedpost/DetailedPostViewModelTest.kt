/*
 * Tests DetailedPostViewModel on the app's repositories, which UiTestRepos connects to a mock web
 * server whose dispatcher answers by path. The dispatcher serves a fixed profile and post 7, and
 * the queued comment lists in turn. It returns 500 for comment likes while failCommentLikes is set
 * and an empty 200 for everything else. Each test queues comment JSON and calls openPost to fetch
 * the post and wait for the comments and the acting profile. It then drives the view model and
 * waits on the main looper with awaitMain before asserting its state.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.ui.UiTestRepos

/**
 * The post-detail view model over the app's repositories, answered by a local HTTP server.
 */
@RunWith(RobolectricTestRunner::class)
class DetailedPostViewModelTest {
    /** Comment lists served in turn by GET posts/7/comments; the last one repeats. */
    private val commentPages = ArrayDeque<String>()
    /**
     * Read by the dispatcher when each request arrives, so setting it mid-test affects only later
     * like requests.
     */
    private var failCommentLikes = false
    /**
     * Set up inside apply so the dispatcher is in place before the view model below makes any
     * request.
     */
    private val repos = UiTestRepos().apply {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.endsWith("/profile") -> MockResponse().setBody(PROFILE)
                    path.endsWith("/posts/7") -> MockResponse().setBody(POST)
                    path.endsWith("/posts/7/comments") && request.method == "GET" ->
                        MockResponse().setBody(if (commentPages.size > 1) commentPages.removeFirst() else commentPages.first())
                    // Matches any path containing /comments/ and ending in /likes, which covers
                    // liking or unliking any comment.
                    path.contains("/comments/") && path.endsWith("/likes") && failCommentLikes ->
                        MockResponse().setResponseCode(500)
                    else -> MockResponse().setResponseCode(200)
                }
            }
        }
    }
    private val server = repos.server
    /**
     * Initialised after repos, so it uses the same repositories and server.
     */
    private val viewModel = DetailedPostViewModel(repos.feedRepo, repos.personalProfileRepo, repos.profileRepo)

    @After
    fun stop() = repos.close()

    private fun openPost(commentId: Long = -1) {
        // -1 means no linked comment, so nothing is stored.
        if (commentId != -1L) viewModel.storeCommentId(commentId)
        viewModel.fetchPostData(7)
        // Waits for both the comments and the acting profile, which come from different requests.
        repos.awaitMain { viewModel.commentList.isNotEmpty() && viewModel.actingProfile.value != null }
    }

    /**
     * Throws if the id is not in the flattened list.
     */
    private fun comment(id: Long) = viewModel.commentList.first { it.comment.id == id }

    @Test
    fun postOpensWithItsThreadFlattenedAndScrolledToTheLinkedComment() {
        commentPages.add(COMMENTS)
        openPost(commentId = 2)

        assertEquals(7L, viewModel.post?.id)
        assertEquals(5L, viewModel.actingProfile.value?.id)
        // Each top-level comment is followed by its replies, which carry the parent's id.
        assertEquals(listOf(1L, 2L, 3L), viewModel.commentList.map { it.comment.id })
        // Traced: comment 1 is top-level (-1), its reply 2 gets parentId 1, and comment 3 is
        // top-level.
        assertEquals(listOf(-1L, 1L, -1L), viewModel.commentList.map { it.parentId })
        // The linked comment 2 sits at index 1 of [1, 2, 3].
        assertEquals(1, viewModel.scrollToCommentIndex)
        assertTrue(viewModel.shouldAnimate)
    }

    @Test
    fun commentLikesToggleTheRowInPlaceAndAFailureReloadsTheThread() {
        commentPages.add(COMMENTS)
        openPost()
        // Kept so the test can check that the list object is replaced only on failure.
        val list = viewModel.commentList

        // A negative count is raised to 0 before the like is added.
        viewModel.handleCommentLikeClicked(comment(1))
        repos.awaitMain { comment(1).interaction.value.isLiked }
        // Served as -1, raised to 0, then the like makes 1.
        assertEquals(1, comment(1).interaction.value.numLikes)

        viewModel.handleCommentLikeClicked(comment(2))
        repos.awaitMain { !comment(2).interaction.value.isLiked }
        // Comment 2 was served liked with 3 likes; unliking leaves 2.
        assertEquals(2, comment(2).interaction.value.numLikes)
        // The same instance: a successful like updates the row's interaction in place and does not
        // rebuild the list.
        assertSame(list, viewModel.commentList)

        failCommentLikes = true
        viewModel.handleCommentLikeClicked(comment(3))
        // On a 500 an error is set and the thread is fetched into a new list. The dispatcher still
        // serves COMMENTS, so comment 3 returns unliked with 0 likes.
        repos.awaitMain { viewModel.errorMessage.value != null && viewModel.commentList !== list }
        assertFalse(comment(3).interaction.value.isLiked)
        assertEquals(0, comment(3).interaction.value.numLikes)
    }

    @Test
    fun postLikeAndUnlikeKeepTheCommentCountAndNeverGoBelowZero() {
        commentPages.add(COMMENTS)
        openPost()
        val post = viewModel.post!!

        viewModel.postLike(post)
        repos.awaitMain { viewModel.post?.interaction?.isLiked == true }
        assertEquals(1, viewModel.post?.interaction?.numLikes)
        // The post was served with 3 comments, and liking must not change that.
        assertEquals(3, viewModel.post?.interaction?.numComments)
        assertEquals(true, viewModel.stateChanged)

        viewModel.postUnlike(post)
        repos.awaitMain { viewModel.post?.interaction?.isLiked == false }
        assertEquals(0, viewModel.post?.interaction?.numLikes)
        // Cleared so the next wait sees a fresh report from the unlike.
        viewModel.stateChanged = null
        viewModel.postUnlike(viewModel.post!!)
        repos.awaitMain { viewModel.stateChanged == true }
        // Unliking at 0 stays at 0 instead of going to -1.
        assertEquals(0, viewModel.post?.interaction?.numLikes)
    }

    @Test
    fun sentReplyCountsAndScrollsToTheParentsLastChild() {
        commentPages.add(COMMENTS)
        // openPost pops the first list; the refetch after sending gets the one with reply 4, which
        // then repeats.
        commentPages.add(COMMENTS_AFTER_REPLY)
        openPost()

        viewModel.onReplyClicked(comment(1))
        viewModel.setText("me too")
        viewModel.sendComment("me too")
        // A second tap while sending is dropped.
        viewModel.sendComment("me too")
        // Four entries after the reply: 1, then 2 and 4 under it, then 3.
        repos.awaitMain { viewModel.commentList.size == 4 && !viewModel.sendingComment.value }

        assertEquals(4, viewModel.post?.interaction?.numComments)
        assertEquals(true, viewModel.commentSendSuccess.value)
        assertEquals("", viewModel.currentText.value)
        assertEquals(null, viewModel.replyComment)
        assertEquals(-1L, viewModel.parentScrollCommentId)
        // The reply is the parent's last child, at index 2 of the flattened list.
        assertEquals(4L, viewModel.commentId)
        assertEquals(2, viewModel.scrollToCommentIndex)
        // Drains every recorded request. takeRequest blocks, so requestCount limits it to those
        // that arrived.
        val sends = (1..server.requestCount).map { server.takeRequest() }
            .count { it.method == "POST" && it.path.orEmpty().endsWith("/posts/7/comments") }
        assertEquals(1, sends)
    }

    private companion object {
        const val AUTHOR = """{"id":9,"type":"band","name":"Band","image":"b.jpg","isFollowing":true,"official":true}"""
        const val ME = """{"id":5,"type":"user","name":"Fan","image":"u.jpg","isFollowing":false,"official":false}"""
        const val POST =
            """{"id":7,"type":"standard","posted":"2024-01-01T10:00:00Z","author":$AUTHOR,"isOwn":false,"text":"New album",
               "interaction":{"numLikes":0,"numComments":3,"isLiked":false},"swipePos":0}"""
        const val PROFILE =
            """{"profiles":[{"rights":{"posting":true,"admin":true},"profile":{"id":5,"type":"user","name":"Fan","relation":{}}}],
               "auth":{"email":"fan@example.com"},"premium":false}"""

        fun comment(id: Long, author: String, likes: Int, liked: Boolean, children: String = "[]") =
            """{"id":$id,"author":$author,"isOwn":false,"text":"c$id","created":"2024-01-01T10:00:00Z",
               "interaction":{"numLikes":$likes,"isLiked":$liked},"children":$children}"""

        /**
         * Comment 1 has a negative like count and one reply, 2, by the acting profile (id 5);
         * comment 3 is a second top-level comment.
         */
        val COMMENTS = "[" + comment(1, AUTHOR, -1, false, "[" + comment(2, ME, 3, true) + "]") + "," +
            comment(3, AUTHOR, 0, false) + "]"
        /**
         * The same thread with reply 4 added as the last child of comment 1.
         */
        val COMMENTS_AFTER_REPLY = "[" +
            comment(1, AUTHOR, -1, false, "[" + comment(2, ME, 3, true) + "," + comment(4, ME, 0, false) + "]") + "," +
            comment(3, AUTHOR, 0, false) + "]"
    }
}
