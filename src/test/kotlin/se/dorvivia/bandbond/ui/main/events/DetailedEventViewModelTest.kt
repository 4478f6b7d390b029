package se.dorvivia.bandbond.ui.main.events

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import se.dorvivia.bandbond.data.source.local.AppDatabase
import se.dorvivia.bandbond.di.LocalDataSourceModule
import se.dorvivia.bandbond.di.NetworkModule
import se.dorvivia.bandbond.di.RemoteDataSourceModule
import se.dorvivia.bandbond.di.RepoModule

@RunWith(RobolectricTestRunner::class)
class DetailedEventViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>().also { FirebaseApp.initializeApp(it) }
    private val prefs = LocalDataSourceModule.provideSharedPreference(context)
    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(NetworkModule.provideGson()))
        .baseUrl(server.url("/v2/"))
        .client(NetworkModule.provideOkHttpClient(
            NetworkModule.provideAccessTokenAuthenticator(prefs), NetworkModule.provideAccessTokenInterceptor(prefs),
            NetworkModule.provideHttpLoggingInterceptor(), NetworkModule.cache(context)
        ))
        .build()
    private val viewModel = DetailedEventViewModel(
        RepoModule.provideEventsRepo(
            RemoteDataSourceModule.provideEventsRemoteDataSource(RemoteDataSourceModule.provideEventsService(retrofit)),
            LocalDataSourceModule.provideFestivalDataSource(LocalDataSourceModule.provideFestivalDao(db)),
            context, prefs
        ),
        RepoModule.provideFeedRepo(RemoteDataSourceModule.provideFeedRemoteDataSource(RemoteDataSourceModule.provideFeedService(retrofit))),
        RepoModule.providePersonalProfileRepo(
            RemoteDataSourceModule.providePersonalProfileRemoteDataSource(RemoteDataSourceModule.providePersonalProfileService(retrofit)),
            prefs,
            LocalDataSourceModule.providesProfileCacheDataSource(LocalDataSourceModule.provideProfileDao(db))
        ),
        RepoModule.provideProfileRepo(
            RemoteDataSourceModule.provideProfileRemoteDataSource(RemoteDataSourceModule.provideProfileService(retrofit)),
            LocalDataSourceModule.provideBandDataSource(LocalDataSourceModule.provideBandDAO(db)),
            prefs
        )
    )
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    private fun <T> waitFor(read: () -> T?, until: (T?) -> Boolean): T? {
        val deadline = System.currentTimeMillis() + 5000
        while (!until(read()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun savingAnEventSetsItsReminderAndUnsavingCancelsIt() {
        server.enqueue(MockResponse().setBody(
            """{"id":42,"type":"show","startTime":"2031-06-05T18:00:00.000000Z","bands":[],"titleAlt":"Big show",""" +
                """"cancelled":false,"online":false,"saved":false,"numPosts":0,"numSaved":0,"notification":false,""" +
                """"links":[],"menu":[],"owners":[]}"""
        ))
        viewModel.fetchEventById(42)
        assertEquals(false, waitFor({ viewModel.savedEvent.value }) { it != null })
        assertEquals("/v2/events/42", server.takeRequest().path)

        server.enqueue(MockResponse().setBody("{}"))
        viewModel.updateEventSave()
        assertEquals(true, waitFor({ viewModel.savedEvent.value }) { it == true })
        assertEquals("POST /v2/events/42/save", server.takeRequest().let { "${it.method} ${it.path}" })
        assertTrue(viewModel.hasActiveNotifications)
        assertEquals(1, alarms.scheduledAlarms.size)

        server.enqueue(MockResponse().setBody("{}"))
        viewModel.updateEventSave()
        assertEquals(false, waitFor({ viewModel.savedEvent.value }) { it == false })
        assertEquals("DELETE /v2/events/42/save", server.takeRequest().let { "${it.method} ${it.path}" })
        assertFalse(viewModel.hasActiveNotifications)
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}
