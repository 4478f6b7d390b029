/*
 * Builds the app's real repositories for view-model tests, over a MockWebServer and an in-memory
 * Room database, by calling the app's module functions directly. Field initializers run in order,
 * so Firebase and Facebook are set up on the context before anything is built from it. Every
 * repository shares one Retrofit whose base URL is the server's /v2/ and whose OkHttp client
 * carries the app's token authenticator and interceptor over the same prefs. A test queues
 * responses, calls a view model, waits with awaitMain and then reads requests back in order with
 * takeRequest. close stops the server and the database after each test.
 */
package se.dorvivia.bandbond.ui

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.dorvivia.bandbond.data.source.local.AppDatabase
import se.dorvivia.bandbond.di.LocalDataSourceModule
import se.dorvivia.bandbond.di.NetworkModule
import se.dorvivia.bandbond.di.RemoteDataSourceModule
import se.dorvivia.bandbond.di.RepoModule

/** The repositories the screens' view models get, built by the app's modules over a MockWebServer. */
class UiTestRepos {
    /**
     * Runs before every later field, so prefs, the server and the repositories are built from an
     * already initialized context.
     */
    val context = ApplicationProvider.getApplicationContext<Context>().also {
        FirebaseApp.initializeApp(it)
        // The app's manifest starts the Facebook SDK through its init provider; sign-out uses it.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(it)
    }
    /**
     * These are the preferences that the repositories and the token interceptor use; tests read
     * the stored tokens through this object.
     */
    val prefs = LocalDataSourceModule.provideSharedPreference(context)
    /**
     * Started at once so that server.url below can give Retrofit a concrete host and port.
     */
    val server = MockWebServer().apply { start() }
    /**
     * allowMainThreadQueries lets the DAO calls run on the main looper that the tests drive
     * without Room refusing them.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A service path such as "auth/email" resolves under "/v2/", which is why tests expect paths
     * like "/v2/auth/email".
     */
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(NetworkModule.provideGson()))
        .baseUrl(server.url("/v2/"))
        .client(NetworkModule.provideOkHttpClient(
            NetworkModule.provideAccessTokenAuthenticator(prefs), NetworkModule.provideAccessTokenInterceptor(prefs),
            NetworkModule.provideHttpLoggingInterceptor(), NetworkModule.cache(context)
        ))
        .build()

    val authRepo = RepoModule.provideAuthRepo(
        RemoteDataSourceModule.provideAuthRemoteDataSource(RemoteDataSourceModule.provideAuthService(retrofit)), prefs)
    val personalProfileRepo = RepoModule.providePersonalProfileRepo(
        RemoteDataSourceModule.providePersonalProfileRemoteDataSource(RemoteDataSourceModule.providePersonalProfileService(retrofit)),
        prefs, LocalDataSourceModule.providesProfileCacheDataSource(LocalDataSourceModule.provideProfileDao(db)))
    val profileRepo = RepoModule.provideProfileRepo(
        RemoteDataSourceModule.provideProfileRemoteDataSource(RemoteDataSourceModule.provideProfileService(retrofit)),
        LocalDataSourceModule.provideBandDataSource(LocalDataSourceModule.provideBandDAO(db)), prefs)
    val feedRepo = RepoModule.provideFeedRepo(
        RemoteDataSourceModule.provideFeedRemoteDataSource(RemoteDataSourceModule.provideFeedService(retrofit)))
    val activitiesRepo = RepoModule.provideActivitiesRepo(
        RemoteDataSourceModule.provideActivitiesRemoteDataSource(RemoteDataSourceModule.provideActivitiesService(retrofit)), prefs)
    val searchRepo = RepoModule.provideSearchRepo(
        RemoteDataSourceModule.provideSearchRemoteDataSource(RemoteDataSourceModule.provideSearchService(retrofit)), prefs)
    val eventsRepo = RepoModule.provideEventsRepo(
        RemoteDataSourceModule.provideEventsRemoteDataSource(RemoteDataSourceModule.provideEventsService(retrofit)),
        LocalDataSourceModule.provideFestivalDataSource(LocalDataSourceModule.provideFestivalDao(db)), context, prefs)

    /** Runs the main looper, delayed tasks too, until [done] holds; the repositories answer on other threads. */
    fun awaitMain(done: () -> Boolean) {
        // At most 500 rounds with a 10 ms sleep between them, so a condition that never holds
        // fails after roughly five seconds plus task time.
        repeat(500) {
            // Runs the tasks posted to the main looper, delayed ones included, so results handed
            // over from background threads are visible before done is checked.
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun close() {
        server.shutdown()
        db.close()
    }

    companion object {
        /**
         * One profile with posting and admin rights whose type comes from format, for example
         * format("anonymous") or format("user"); %s is the only placeholder.
         */
        const val PROFILE_JSON = """{"profiles":[{"rights":{"posting":true,"admin":true},"profile":{"id":5,"type":"%s","name":"Fan","relation":{}}}],
            "auth":{"email":"fan@example.com"},"premium":false}"""
    }
}
