/*
 * Builds the personal profile repository from the app's own providers rather than from
 * UiTestRepos: Retrofit with the app's Gson and OkHttp client pointed at a MockWebServer under
 * /v2/, an in-memory Room profile cache, and the app's shared preferences. One repository fetches
 * and stores the profiles. A second repository is then built over the same remote, prefs and cache
 * while the server fails, which shows that the stored data outlives the instance that fetched it.
 */
package se.dorvivia.bandbond.data.source.repositories.personalprofile

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.local.AppDatabase
import se.dorvivia.bandbond.di.LocalDataSourceModule
import se.dorvivia.bandbond.di.NetworkModule
import se.dorvivia.bandbond.di.RemoteDataSourceModule
import se.dorvivia.bandbond.di.RepoModule

@RunWith(RobolectricTestRunner::class)
class PersonalProfileRepoImplTest {
    /**
     * Properties initialise in declaration order, so Firebase is initialised on this context
     * before any provider below runs.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>().also { FirebaseApp.initializeApp(it) }
    private val prefs = LocalDataSourceModule.provideSharedPreference(context)
    /**
     * The server is started here, at construction, because server.url() below needs a running
     * server for the base URL.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * An in-memory database starts empty for each test instance; it is closed in stop.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val remote = RemoteDataSourceModule.providePersonalProfileRemoteDataSource(
        RemoteDataSourceModule.providePersonalProfileService(
            Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(NetworkModule.provideGson()))
                .baseUrl(server.url("/v2/"))
                .client(NetworkModule.provideOkHttpClient(
                    NetworkModule.provideAccessTokenAuthenticator(prefs), NetworkModule.provideAccessTokenInterceptor(prefs),
                    NetworkModule.provideHttpLoggingInterceptor(), NetworkModule.cache(context)
                ))
                .build()
        )
    )
    /**
     * This cache, like remote and prefs, is shared by every repository that newRepo creates.
     */
    private val cache = LocalDataSourceModule.providesProfileCacheDataSource(LocalDataSourceModule.provideProfileDao(db))

    /**
     * Each call makes a new repository, so whatever it holds in memory is lost between calls; only
     * prefs and the Room cache carry data over.
     */
    private fun newRepo() = RepoModule.providePersonalProfileRepo(remote, prefs, cache)

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    @Test
    fun personalProfileIsCachedAndServedFromTheCacheWhenOffline() = runBlocking {
        // The response holds two profiles, a user with id 5 and a band with id 9, in that order,
        // plus the account email.
        server.enqueue(MockResponse().setBody(
            """{"profiles":[{"rights":{"posting":true,"admin":true},"profile":{"id":5,"type":"user","name":"Fan","relation":{}}},
               {"rights":{"posting":true,"admin":false},"profile":{"id":9,"type":"band","name":"Band","relation":{}}}],
               "auth":{"email":"fan@example.com"},"premium":false}"""
        ))
        val online = newRepo()
        assertTrue(online.getPersonalProfile(true) is RepositoryResult.Success)
        // The acting profile is the first entry, id 5, and its id is also written to prefs under
        // "Profile-ID".
        assertEquals(5L, online.actingProfile.value?.id)
        assertEquals(5L, prefs.getLong("Profile-ID", -1))
        assertTrue(online.hasRegisteredProfile())

        // A 500 on the second repository's fetch still yields Success, so the profiles and email
        // below can only come from the Room cache, in their original order.
        server.enqueue(MockResponse().setResponseCode(500))
        val offline = newRepo()
        assertTrue(offline.getPersonalProfile(true) is RepositoryResult.Success)
        assertEquals(listOf(5L, 9L), offline.storedPersonalProfile.value?.profiles?.map { it.profile.id })
        assertEquals("fan@example.com", offline.storedPersonalProfile.value?.auth?.email)
    }
}
