/*
 * Supplies each data repository to Dagger as an application-wide singleton, built from the API
 * services, the database, the Application or the credentials source. Dagger matches each
 * provider's parameters by type, so their order here is free, but the arguments passed on must
 * follow each repository constructor's own order. Repositories can depend on one another, as
 * ChildrenRepository does on ChildRepository, and Dagger then hands both consumers the same scoped
 * instance.
 */
package com.zenmetor.indigokids.di

import android.app.Application

import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.repositories.ChildrenRepository
import com.zenmetor.indigokids.data.repositories.ExercisesRepository
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.data.repositories.HistoryRepository
import com.zenmetor.indigokids.data.repositories.LoginRepository
import com.zenmetor.indigokids.data.repositories.SettingsRepository
import com.zenmetor.indigokids.data.repositories.TestRepository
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

/**
 * The provider methods are instance methods, so the component needs a module instance; Dagger can
 * create one itself through the implicit no-argument constructor.
 */
@Module
class RepositoryModule {

    @Singleton
    @Provides
    fun provideLoginRepository(
        credentialsDataSource: CredentialsDataSource,
        settingsApiService: SettingsApiService
    ) : LoginRepository {
        return LoginRepository(
            credentialsDataSource,
            settingsApiService
        )
    }

    @Singleton
    @Provides
    fun provideChildrenRepository(
        childrenApiService: ChildrenApiService,
        appDatabase: AppDatabase,
        childRepository: ChildRepository
    ) : ChildrenRepository {
        // The constructor takes the database first, unlike the parameter list above.
        // ChildRepository comes from provideChildRepository, so Dagger builds it before this call.
        // That repository must not itself need ChildrenRepository, or Dagger reports a dependency
        // cycle at compile time.
        return ChildrenRepository(
            appDatabase,
            childrenApiService,
            childRepository
        )
    }

    @Singleton
    @Provides
    fun provideChildRepository(
        childApiService: ChildApiService,
        appDatabase: AppDatabase,
        generalApiService: GeneralApiService
    ) : ChildRepository {
        return ChildRepository(
            appDatabase,
            childApiService,
            generalApiService
        )
    }

    @Singleton
    @Provides
    fun provideSettingsRepository(
        application: Application,
        settingsApiService: SettingsApiService
    ) : SettingsRepository {
        return SettingsRepository(
            application,
            settingsApiService
        )
    }

    @Singleton
    @Provides
    fun provideExercisesRepository(
        appDatabase: AppDatabase,
        exercisesApiService: ExercisesApiService
    ) : ExercisesRepository {
        return ExercisesRepository(
            appDatabase,
            exercisesApiService
        )
    }

    @Singleton
    @Provides
    fun provideHistoryRepository(
        appDatabase: AppDatabase,
        historyApiService: HistoryApiService,
        childApiService: ChildApiService
    ) : HistoryRepository {
        // HistoryRepository receives the same ChildApiService instance as ChildRepository, because
        // ServiceModule scopes that service as a singleton in the same component.
        return HistoryRepository(
            appDatabase,
            historyApiService,
            childApiService
        )
    }

    @Singleton
    @Provides
    fun provideTestRepository(
        appDatabase: AppDatabase,
        testApiService: TestApiService
    ) : TestRepository {
        return TestRepository(
            appDatabase,
            testApiService
        )
    }

    @Singleton
    @Provides
    fun provideGeneralRepository(
        appDatabase: AppDatabase,
        generalApiService: GeneralApiService
    ) : GeneralRepository {
        return GeneralRepository(
            appDatabase,
            generalApiService
        )
    }

}
