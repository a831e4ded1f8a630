/*
 * Builds the singleton Retrofit instance over one OkHttp client with 30-second read and connect
 * timeouts. Every request first passes a logging interceptor, then an interceptor that attaches
 * the user's bearer token or, without one, the temporary-account token. Both tokens are read from
 * CredentialsDataSource on each call, so a sign-in or sign-out applies without rebuilding the
 * client. Responses are decoded by Gson, and Deferred return types are adapted for coroutines.
 */
package com.zenmetor.indigokids.di

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import dagger.Module
import dagger.Provides
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Suppress("unused")
@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideRetrofit(credentialsDataSource: CredentialsDataSource): Retrofit {

        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // Body-level logging also prints headers, so the Authorization value is masked wherever it
        // appears in the log.
        logging.redactHeader("Authorization")

        val auth = Interceptor { chain ->
            val request = chain.request()
            val accessToken = credentialsDataSource.getCredentials()?.accessToken
            val requestBuilder = request.newBuilder()
            // A non-empty signed-in token takes precedence and gets the Bearer prefix; for
            // example, token abc becomes "Bearer abc".
            if (!accessToken.isNullOrEmpty()) {
                requestBuilder
                    .header("Authorization", "Bearer $accessToken")
                    .method(request.method, request.body)
            } else {
                // Without a signed-in user, fall back to the temporary account token
                val access = credentialsDataSource.getTempToken()
                if (!access.isNullOrEmpty()) {
                    // The temporary token is sent as the whole header value with no prefix. When
                    // both tokens are null or empty, the request goes out without Authorization.
                    requestBuilder
                        .header("Authorization", access)
                        .method(request.method, request.body)
                }
            }
            requestBuilder.header("Accept-Language", "ru").method(request.method, request.body)
            chain.proceed(requestBuilder.build())
        }

        // A set indigokids.api.url system property overrides the choice made from the device
        // language.
        val baseUrl = System.getProperty("indigokids.api.url") ?: if (Locale.getDefault().displayLanguage == "русский") BASE_URL_RU else BASE_URL_EN
        val okHttpClient: OkHttpClient = OkHttpClient
            .Builder()
            .addInterceptor(logging)
            .addInterceptor(auth)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
                .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

}
