/*
 * Provides one AppDatabase per component, built from the Application through
 * AppDatabase.buildDatabase, so all consumers share the same database object.
 */
package com.zenmetor.indigokids.di

import android.app.Application
import com.zenmetor.indigokids.data.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Suppress("unused")
@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideDatabase(application: Application): AppDatabase =
        AppDatabase.buildDatabase(application)
}
