/*
 * Assembles the repositories by combining the remote data sources from RemoteDataSourceModule with
 * the local caches and shared SharedPreferences from LocalDataSourceModule. Hilt resolves each
 * provider parameter by type, so the order of a provider's parameters does not matter, but the
 * order of the arguments passed to each Impl constructor does. All repositories are @Singleton, so
 * every injection point receives the same instance and shares any in-memory state it keeps.
 */
package se.dorvivia.bandbond.di

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource
import se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource
import se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.ActivitiesRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.AuthRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource
import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo
import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepoImpl
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepoImpl
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepoImpl
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepoImpl
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepoImpl
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepoImpl
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepoImpl

@Module
@InstallIn(SingletonComponent::class)
object RepoModule {

    /**
     * Auth and the token interceptor share one SharedPreferences instance, so any value one writes
     * there is visible to the other.
     */
    @Provides
    @Singleton
    fun provideAuthRepo(remoteDataSource: AuthRemoteDataSource,
                        sharedPreferences: SharedPreferences
    ): AuthRepo {
        return AuthRepoImpl(remoteDataSource, sharedPreferences)
    }


    /**
     * The application Context is used because this singleton outlives any Activity, and holding an
     * Activity context here would keep that Activity from being freed.
     */
    @Provides
    @Singleton
    fun provideEventsRepo(remoteDataSource: EventsRemoteDataSource,
                          festivalCacheDataSource: FestivalCacheDataSource,
                          @ApplicationContext applicationContext: Context,
                          sharedPreferences: SharedPreferences
    ): EventsRepo {
        // The second constructor parameter keeps its default value
        return EventsRepoImpl( remoteDataSource, festivalCacheDataSource = festivalCacheDataSource, context = applicationContext, sharedPreferences = sharedPreferences)
    }



    /**
     * The feed repository gets only its remote source, with no cache or preferences.
     */
    @Provides
    @Singleton
    fun provideFeedRepo(remoteDataSource: FeedRemoteDataSource) : FeedRepo {
        return FeedRepoImpl(remoteDataSource)
    }


    /**
     * Profile data is backed by BandCacheDataSource. ProfileCacheDataSource goes to the personal
     * profile repository below instead.
     */
    @Provides
    @Singleton
    fun provideProfileRepo(remoteDataSource: ProfileRemoteDataSource,
                           localDataSource: BandCacheDataSource,
                           sharedPreferences: SharedPreferences
    ): ProfileRepo {
        return ProfileRepoImpl(remoteDataSource, localDataSource, sharedPreferences)
    }


    /**
     * The provider lists preferences before the cache, but the constructor takes the cache second,
     * so keep the argument order in the call below when editing.
     */
    @Provides
    @Singleton
    fun providePersonalProfileRepo(remoteDataSource: PersonalProfileRemoteDataSource,
                                   sharedPreferences: SharedPreferences,
                                   profileCacheDataSource: ProfileCacheDataSource
    ): PersonalProfileRepo {
        return PersonalProfileRepoImpl(remoteDataSource,profileCacheDataSource, sharedPreferences)
    }


    /**
     * The sharedPreferences argument must stay named, because passing it positionally would put it
     * into the defaulted second slot.
     */
    @Provides
    @Singleton
    fun provideSearchRepo(remoteDataSource: SearchRemoteDataSource,
                          sharedPreferences: SharedPreferences) : SearchRepo {
        // The second constructor parameter keeps its default value
        return SearchRepoImpl(remoteDataSource, sharedPreferences = sharedPreferences )
    }


    /**
     * Takes its remote source and the shared preferences positionally, in constructor order.
     */
    @Provides
    @Singleton
    fun provideActivitiesRepo(remoteDataSource: ActivitiesRemoteDataSource, sharedPreferences: SharedPreferences) : ActivitiesRepo {
        return ActivitiesRepoImpl(remoteDataSource, sharedPreferences)
    }


}
