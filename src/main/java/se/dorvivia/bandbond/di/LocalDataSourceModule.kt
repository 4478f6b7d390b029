/*
 * Supplies Hilt with the app-wide local storage objects: the database from
 * AppDatabase.getDatabase, one private SharedPreferences file, the DAOs read from that database,
 * and cache data sources that each wrap one DAO. Everything is installed in SingletonComponent and
 * scoped @Singleton, so the database is opened once and every DAO and cache shares it. Each DAO
 * provider depends on provideDatabase and each cache provider on its DAO, so Hilt builds them in
 * that order.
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

import se.dorvivia.bandbond.data.source.local.AppDatabase
import se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource
import se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource
import se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource
import se.dorvivia.bandbond.data.source.local.daos.BandDao
import se.dorvivia.bandbond.data.source.local.daos.FestivalDao
import se.dorvivia.bandbond.data.source.local.daos.ProfileDao
import se.dorvivia.bandbond.data.source.local.implementations.BandCacheDataSourceImpl
import se.dorvivia.bandbond.data.source.local.implementations.FestivalCacheDataSourceImpl
import se.dorvivia.bandbond.data.source.local.implementations.ProfileCacheDataSourceImpl
import se.dorvivia.bandbond.ui.main.newpost.NewPostStorage

@Module
@InstallIn(SingletonComponent::class)
object LocalDataSourceModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext appContext: Context): AppDatabase = AppDatabase.getDatabase(appContext)

    /**
     * Every class injected with SharedPreferences gets this one private "SHARED_PREFS" file, so
     * values written by one are read by the others. That includes the token interceptor and
     * authenticator in NetworkModule and the repositories in RepoModule.
     */
    @Provides
    @Singleton
    fun provideSharedPreference(@ApplicationContext context: Context): SharedPreferences =
            context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)


    @Provides
    @Singleton
    fun provideBandDAO(appDatabase: AppDatabase) = appDatabase.bandDao


    @Provides
    @Singleton
    fun provideBandDataSource(bandDao: BandDao) : BandCacheDataSource = BandCacheDataSourceImpl(bandDao)


    /**
     * A single NewPostStorage instance lives for the whole process, so everything that injects it
     * sees the same object and its contents.
     */
    @Provides
    @Singleton
    fun provideNewPostStorage() = NewPostStorage()



    @Provides
    @Singleton
    fun provideFestivalDao(appDatabase: AppDatabase) = appDatabase.festivalDao


    @Provides
    @Singleton
    fun provideFestivalDataSource(festivalDao: FestivalDao): FestivalCacheDataSource = FestivalCacheDataSourceImpl(festivalDao)



    @Provides
    @Singleton
    fun provideProfileDao(appDatabase: AppDatabase) = appDatabase.profileDao


    @Provides
    @Singleton
    fun providesProfileCacheDataSource(profileDao: ProfileDao) : ProfileCacheDataSource = ProfileCacheDataSourceImpl(profileDao)



}
