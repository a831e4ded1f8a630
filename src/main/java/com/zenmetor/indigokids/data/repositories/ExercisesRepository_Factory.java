/*
 * Supplies ExercisesRepository objects for dependency injection. get reads the database and the
 * exercises API service from their providers, in that order, and passes both to newInstance, which
 * runs the constructor.
 */
package com.zenmetor.indigokids.data.repositories;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.services.ExercisesApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExercisesRepository_Factory implements Factory<ExercisesRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ExercisesApiService> exercisesApiServiceProvider;

  public ExercisesRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ExercisesApiService> exercisesApiServiceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.exercisesApiServiceProvider = exercisesApiServiceProvider;
  }

  @Override
  public ExercisesRepository get() {
    return newInstance(appDatabaseProvider.get(), exercisesApiServiceProvider.get());
  }

  // Only stores the providers. Nothing is resolved until get is called, so a failing provider
  // shows up only then.
  public static ExercisesRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<ExercisesApiService> exercisesApiServiceProvider) {
    return new ExercisesRepository_Factory(appDatabaseProvider, exercisesApiServiceProvider);
  }

  // Same construction as get, but with instances already in hand.
  public static ExercisesRepository newInstance(AppDatabase appDatabase,
      ExercisesApiService exercisesApiService) {
    return new ExercisesRepository(appDatabase, exercisesApiService);
  }
}
