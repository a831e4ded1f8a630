/*
 * Provides one CredentialsDataSource per component, built from the Application. NetworkModule
 * reads tokens from it on every request.
 */
package com.zenmetor.indigokids.di

import android.app.Application
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Suppress("unused")
@Module
class DataSourceModule {

    @Singleton
    @Provides
    fun provideTokenDataSource(application: Application) = CredentialsDataSource(application)

}
