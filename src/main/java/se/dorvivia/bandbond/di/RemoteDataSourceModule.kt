/*
 * Turns the shared Retrofit instance into one API service per feature and wraps each service in
 * its remote data source, so callers depend on the abstractions rather than on Retrofit. Each
 * feature follows the same two-step chain: a service provider calls retrofit.create, and a data
 * source provider passes that service to its Impl constructor. Everything is @Singleton in
 * SingletonComponent, so each service proxy and data source is built once. All of them share the
 * same OkHttp client, token handling and cache from NetworkModule.
 */
package se.dorvivia.bandbond.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

import se.dorvivia.bandbond.data.source.remote.abstractions.ActivitiesRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.AuthRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.implementations.ActivitiesRemoteDataSourceImpl
import se.dorvivia.bandbond.data.source.remote.implementations.AuthRemoteDataSourceImpl
import se.dorvivia.bandbond.data.source.remote.implementations.EventsRemoteDataSourceImpl
import se.dorvivia.bandbond.data.source.remote.implementations.FeedRemoteDataSourceImpl
import se.dorvivia.bandbond.data.source.remote.implementations.PersonalProfileRemoteDataSourceImpl
import se.dorvivia.bandbond.data.source.remote.implementations.ProfileRemoteDataSourceImpl
import se.dorvivia.bandbond.data.source.remote.implementations.SearchRemoteDataSourceImpl
import se.dorvivia.bandbond.data.source.remote.services.ActivitiesApiService
import se.dorvivia.bandbond.data.source.remote.services.AuthApiService
import se.dorvivia.bandbond.data.source.remote.services.EventsApiService
import se.dorvivia.bandbond.data.source.remote.services.FeedApiService
import se.dorvivia.bandbond.data.source.remote.services.PersonalProfileApiService
import se.dorvivia.bandbond.data.source.remote.services.ProfileApiService
import se.dorvivia.bandbond.data.source.remote.services.SearchApiService

@Module
@InstallIn(SingletonComponent::class)
object RemoteDataSourceModule {

    /**
     * retrofit.create returns a runtime proxy of the interface whose annotated methods become HTTP
     * calls against the base URL. Creating it once avoids rebuilding that proxy on every
     * injection.
     */
    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): AuthApiService {
        return retrofit.create(AuthApiService::class.java)
    }


    @Provides
    @Singleton
    fun provideAuthRemoteDataSource(authApiService: AuthApiService): AuthRemoteDataSource {
        return AuthRemoteDataSourceImpl(authApiService)
    }


    /**
     * Events calls go through the same client, so they share the 20-second timeouts and the 10 MiB
     * response cache.
     */
    @Provides
    @Singleton
    fun provideEventsService(retrofit: Retrofit) : EventsApiService {
        return retrofit.create(EventsApiService::class.java)
    }


    /**
     * Binds EventsRemoteDataSource to its Impl, so swapping the implementation only means changing
     * this return.
     */
    @Provides
    @Singleton
    fun provideEventsRemoteDataSource( eventsApiService: EventsApiService): EventsRemoteDataSource{
        return EventsRemoteDataSourceImpl(eventsApiService)
    }

    @Provides
    @Singleton
    fun provideFeedService(retrofit: Retrofit) : FeedApiService{
        return retrofit.create(FeedApiService::class.java)
    }


    @Provides
    @Singleton
    fun provideFeedRemoteDataSource(feedApiService: FeedApiService) : FeedRemoteDataSource{
        return FeedRemoteDataSourceImpl(feedApiService)
    }


    /**
     * ProfileApiService and PersonalProfileApiService are separate interfaces, so each gets its
     * own proxy and data source, though both go through the same client.
     */
    @Provides
    @Singleton
    fun provideProfileService(retrofit: Retrofit) : ProfileApiService{
        return retrofit.create(ProfileApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideProfileRemoteDataSource(profileApiService: ProfileApiService) : ProfileRemoteDataSource{
        return ProfileRemoteDataSourceImpl(profileApiService)
    }


    @Provides
    @Singleton
    fun providePersonalProfileService(retrofit: Retrofit) : PersonalProfileApiService{
        return retrofit.create(PersonalProfileApiService::class.java)
    }


    @Provides
    @Singleton
    fun providePersonalProfileRemoteDataSource(personalProfileApiService: PersonalProfileApiService) : PersonalProfileRemoteDataSource{
        return PersonalProfileRemoteDataSourceImpl(personalProfileApiService)
    }


    /**
     * This service backs SearchRemoteDataSource, which RepoModule passes into SearchRepoImpl.
     */
    @Provides
    @Singleton
    fun provideSearchService(retrofit: Retrofit) : SearchApiService{
        return retrofit.create(SearchApiService::class.java)
    }


    @Provides
    @Singleton
    fun provideSearchRemoteDataSource(searchApiService: SearchApiService) : SearchRemoteDataSource{
        return SearchRemoteDataSourceImpl(searchApiService)
    }

    /**
     * Adding a feature means adding a service provider and data source provider pair like this
     * one. Hilt fails at compile time if a type is provided twice or if a dependency has no
     * provider.
     */
    @Provides
    @Singleton
    fun provideActivitiesService(retrofit: Retrofit) : ActivitiesApiService{
        return retrofit.create(ActivitiesApiService::class.java)
    }


    /**
     * This is the last remote source. RepoModule consumes it in provideActivitiesRepo.
     */
    @Provides
    @Singleton
    fun provideActivitiesRemoteDataSource(activitiesApiService: ActivitiesApiService) : ActivitiesRemoteDataSource{
        return ActivitiesRemoteDataSourceImpl(activitiesApiService)
    }


}
