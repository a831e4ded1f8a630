package com.zenmetor.indigokids.di

import com.zenmetor.indigokids.IndigoApp
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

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
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<IndigoApp>()
}
