/*
 * Binds IndigoApp to Application, so providers that need an Application receive the app instance.
 */
package com.zenmetor.indigokids.di

import android.app.Application
import com.zenmetor.indigokids.IndigoApp
import dagger.Binds
import dagger.Module

@Suppress("unused")
@Module
abstract class AppModule {

    @Binds
    abstract fun provideContext(application: IndigoApp): Application
}
