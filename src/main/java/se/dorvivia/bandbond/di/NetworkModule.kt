/*
 * Builds the HTTP stack that the Retrofit services use. It creates an OkHttp client with 20-second
 * connect and read timeouts, a disk cache, an interceptor applied to every call and an
 * authenticator, then a Retrofit instance that parses JSON with Gson. The interceptor and
 * authenticator both read the single SharedPreferences from LocalDataSourceModule. provideRetrofit
 * is the root that the service providers in RemoteDataSourceModule call create on.
 */
package se.dorvivia.bandbond.di

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import se.dorvivia.bandbond.data.source.AccessTokenAuthenticator
import se.dorvivia.bandbond.data.source.AccessTokenInterceptor
import se.dorvivia.bandbond.utils.backendUrl

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideAccessTokenInterceptor(sharedPreferences: SharedPreferences): AccessTokenInterceptor {
        return AccessTokenInterceptor(sharedPreferences)
    }


    /**
     * OkHttp calls an authenticator when a response comes back 401 Unauthorized. It may return a
     * new request to retry, or null to give up and pass the 401 on to the caller.
     */
    @Provides
    @Singleton
    fun provideAccessTokenAuthenticator(sharedPreferences: SharedPreferences): AccessTokenAuthenticator {
        return AccessTokenAuthenticator(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    @Provides
    @Singleton
    fun cache(@ApplicationContext context: Context): Cache {
        val cacheDir = context.cacheDir
        return Cache(cacheDir, cacheSize)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
            accessTokenAuthenticator: AccessTokenAuthenticator,
            accessTokenInterceptor: AccessTokenInterceptor,
            httpLoggingInterceptor: HttpLoggingInterceptor,
            cache: Cache
    ): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .authenticator(accessTokenAuthenticator)
                .addInterceptor(accessTokenInterceptor)
                .cache(cache)
                .build()
    }

    /**
     * A single Gson with default settings, so JSON keys map to the model classes' field names as
     * declared.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()


    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(backendUrl("https://api.service.example/v2/"))
                .client(okHttpClient)
                .build()
    }
}
