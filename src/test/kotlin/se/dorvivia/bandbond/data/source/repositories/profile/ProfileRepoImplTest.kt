package se.dorvivia.bandbond.data.source.repositories.profile

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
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
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.local.AppDatabase
import se.dorvivia.bandbond.di.LocalDataSourceModule
import se.dorvivia.bandbond.di.NetworkModule
import se.dorvivia.bandbond.di.RemoteDataSourceModule

@RunWith(RobolectricTestRunner::class)
class ProfileRepoImplTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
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
    private val repo = ProfileRepoImpl(
        RemoteDataSourceModule.provideProfileRemoteDataSource(RemoteDataSourceModule.provideProfileService(retrofit)),
        LocalDataSourceModule.provideBandDataSource(LocalDataSourceModule.provideBandDAO(db)),
        prefs
    )

    @After
    fun stop() {
        server.shutdown()
        db.close()
    }

    private fun band(id: Long, name: String) =
        """{"id":$id,"type":"band","name":"$name","image":"b$id.jpg","isFollowing":false,"official":true,"hasSongPreview":false}"""

    @Suppress("UNCHECKED_CAST")
    private fun names(result: RepositoryResult<*>) =
        ((result as RepositoryResult.Success).value as List<ShallowBandProfile>).map { it.name }

    @Test
    fun bandsFromTheServerAreCachedThenUpdatedAndCleared() = runBlocking {
        server.enqueue(MockResponse().setBody("[${band(1, "Alpha")},${band(2, "Beta")}]"))
        assertEquals(listOf("Alpha", "Beta"), names(repo.getAllBands(force = true)))
        assertEquals("/v2/bands", server.takeRequest().path)
        assertTrue(prefs.getBoolean("session-band-fetch", false))

        // Cached now: a second read needs no request.
        assertEquals(listOf("Alpha", "Beta"), names(repo.getAllBands(force = false)))
        assertEquals(1, server.requestCount)

        server.enqueue(MockResponse().setBody("""{"bands":[${band(2, "Beta II")},${band(3, "Gamma")}],"activeIds":[2,3]}"""))
        assertTrue(repo.checkForBandListUpdate("2026-01-01T00:00:00Z") is RepositoryResult.Success)
        assertEquals(listOf("Beta II", "Gamma"), names(repo.getAllBands(force = false)))
        assertEquals(listOf(3L), (repo.searchBandByName("gam") as RepositoryResult.Success).value
            .let { (it as List<*>).map { band -> (band as ShallowBandProfile).id } })
    }
}
