package se.dorvivia.bandbond.ui.main.myfeed

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.dorvivia.bandbond.data.source.local.AppDatabase
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepoImpl
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepoImpl
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepoImpl
import se.dorvivia.bandbond.di.LocalDataSourceModule
import se.dorvivia.bandbond.di.NetworkModule
import se.dorvivia.bandbond.di.RemoteDataSourceModule

/**
 * The My Feed pages as the view model asks the repository for them, answered by a local server.
 */
@RunWith(RobolectricTestRunner::class)
class MyFeedViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>().also { FirebaseApp.initializeApp(it) }
    private val prefs = LocalDataSourceModule.provideSharedPreference(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    /** Pages by the "from" key asked for; a missing key is the first page. */
    private val pages = mutableMapOf<String?, String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                pages[request.requestUrl?.queryParameter("from")]?.let { MockResponse().setBody(it) }
                    ?: MockResponse().setResponseCode(500)
        }
        start()
    }
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(NetworkModule.provideGson()))
        .baseUrl(server.url("/v2/"))
        .client(
            NetworkModule.provideOkHttpClient(
                NetworkModule.provideAccessTokenAuthenticator(prefs), NetworkModule.provideAccessTokenInterceptor(prefs),
                NetworkModule.provideHttpLoggingInterceptor(), NetworkModule.cache(context)
            )
        )
        .build()
    private val viewModel = MyFeedViewModel(
        FeedRepoImpl(RemoteDataSourceModule.provideFeedRemoteDataSource(RemoteDataSourceModule.provideFeedService(retrofit))),
        PersonalProfileRepoImpl(
            RemoteDataSourceModule.providePersonalProfileRemoteDataSource(RemoteDataSourceModule.providePersonalProfileService(retrofit)),
            LocalDataSourceModule.providesProfileCacheDataSource(LocalDataSourceModule.provideProfileDao(db)),
            prefs
        ),
        ProfileRepoImpl(
            RemoteDataSourceModule.provideProfileRemoteDataSource(RemoteDataSourceModule.provideProfileService(retrofit)),
            LocalDataSourceModule.provideBandDataSource(LocalDataSourceModule.provideBandDAO(db)),
            prefs
        )
    )

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun ids() = viewModel.feed.value.orEmpty().map { it.id }

    @Test
    fun pagesFollowTheServersNextKeyAndStopWhenItRepeats() {
        pages[null] = page(listOf(1, 2), next = "k2")
        pages["k2"] = page(listOf(3), next = "k2")

        viewModel.getNewFeedPage()
        awaitUntil { ids() == listOf(1L, 2L) }
        viewModel.getNewFeedPage()
        awaitUntil { ids() == listOf(1L, 2L, 3L) }
        // The repeated key ended the feed: a further page asks the server nothing.
        viewModel.getNewFeedPage()
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(2, server.requestCount)
        assertEquals(null, server.takeRequest().requestUrl?.queryParameter("from"))
        assertEquals("k2", server.takeRequest().requestUrl?.queryParameter("from"))
        assertEquals(listOf(1L, 2L, 3L), ids())
    }

    @Test
    fun aFailedPageKeepsThePostsAndReportsTheError() {
        pages[null] = page(listOf(1), next = "k2")

        viewModel.getNewFeedPage()
        awaitUntil { ids() == listOf(1L) }
        viewModel.getNewFeedPage()
        awaitUntil { viewModel.errorCode.value != null }
        assertEquals(listOf(1L), ids())
        assertEquals(500, viewModel.errorCode.value)
    }

    private fun page(ids: List<Int>, next: String?) =
        """{"list":[${ids.joinToString(",") { post(it) }}],"pagination":{"next":${next?.let { "\"$it\"" }},"previous":null}}"""

    private fun post(id: Int) =
        """{"id":$id,"type":"standard","posted":"2024-01-01T10:00:00Z","author":{"id":9,"type":"band","name":"Band"},
           "text":"post $id","interaction":{"numLikes":0,"numComments":0,"isLiked":false},"swipePos":0}"""
}
