/*
 * Turns each Retrofit service interface into a working client, with every call going through the
 * one Retrofit the component injects, so its base URL, HTTP client and converters apply to all
 * seven services. Each is scoped as a singleton, so repositories asking for the same service share
 * one proxy.
 */
package com.zenmetor.indigokids.di

import com.zenmetor.indigokids.data.services.ChildApiService
import com.zenmetor.indigokids.data.services.ChildrenApiService
import com.zenmetor.indigokids.data.services.ExercisesApiService
import com.zenmetor.indigokids.data.services.GeneralApiService
import com.zenmetor.indigokids.data.services.HistoryApiService
import com.zenmetor.indigokids.data.services.SettingsApiService
import com.zenmetor.indigokids.data.services.TestApiService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ServiceModule {

    @Singleton
    @Provides
    fun provideChildrenApiService(retrofit: Retrofit) : ChildrenApiService {
        // Retrofit.create builds a dynamic proxy for the interface and throws
        // IllegalArgumentException for a class that is not an interface. Each call makes a new
        // proxy, which @Singleton reduces to one.
        return retrofit.create(ChildrenApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideChildApiService(retrofit: Retrofit) : ChildApiService {
        return retrofit.create(ChildApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideSettingsApiService(retrofit: Retrofit) : SettingsApiService {
        return retrofit.create(SettingsApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideExercisesApiService(retrofit: Retrofit) : ExercisesApiService {
        return retrofit.create(ExercisesApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideHistoryApiService(retrofit: Retrofit) : HistoryApiService {
        return retrofit.create(HistoryApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideTestApiService(retrofit: Retrofit) : TestApiService {
        return retrofit.create(TestApiService::class.java)
    }

    @Singleton
    @Provides
    fun provideGeneralApiService(retrofit: Retrofit) : GeneralApiService {
        return retrofit.create(GeneralApiService::class.java)
    }

}
