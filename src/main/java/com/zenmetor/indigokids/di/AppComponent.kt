/*
 * Root Dagger singleton component that assembles the app's modules and injects IndigoApp.
 */
package com.zenmetor.indigokids.di

import com.zenmetor.indigokids.IndigoApp
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * NetworkModule chooses between these two base URLs by device language unless a system property
 * overrides them.
 */
const val BASE_URL_EN = "https://api.example/rest/v2/"

const val BASE_URL_RU = "https://api.example/rest/v2/"

@Suppress("unused")
@Singleton
@Component(
    modules = [
        AppModule::class,
        ActivityModule::class,
        ViewModelModule::class,
        NetworkModule::class,
        DatabaseModule::class,
        RepositoryModule::class,
        ServiceModule::class,
        AndroidSupportInjectionModule::class
    ]
)
interface AppComponent : AndroidInjector<IndigoApp> {
    /**
     * The builder receives the IndigoApp instance, which AppModule then exposes as Application.
     */
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<IndigoApp>()
}
