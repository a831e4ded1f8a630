/*
 * Creates an ExercisesRepository by passing an AppDatabase and an ExercisesApiService, taken from
 * their providers, to RepositoryModule.provideExercisesRepository. Construction only stores the
 * providers. The work happens in get(), which goes through the static helper with its null check.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.repositories.ExercisesRepository;
import com.zenmetor.indigokids.data.services.ExercisesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideExercisesRepositoryFactory implements Factory<ExercisesRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ExercisesApiService> exercisesApiServiceProvider;

  public RepositoryModule_ProvideExercisesRepositoryFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ExercisesApiService> exercisesApiServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.exercisesApiServiceProvider = exercisesApiServiceProvider;
  }

  @Override
  public ExercisesRepository get() {
    // Here the database comes before the API service, unlike ChildRepository's factory, because
    // the order follows this module method's parameters.
    return provideExercisesRepository(module, appDatabaseProvider.get(), exercisesApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideExercisesRepositoryFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ExercisesApiService> exercisesApiServiceProvider) {
    return new RepositoryModule_ProvideExercisesRepositoryFactory(module, appDatabaseProvider, exercisesApiServiceProvider);
  }

  public static ExercisesRepository provideExercisesRepository(RepositoryModule instance,
      AppDatabase appDatabase, ExercisesApiService exercisesApiService) {
    // Throws NullPointerException if provideExercisesRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExercisesRepository(appDatabase, exercisesApiService));
  }
}
