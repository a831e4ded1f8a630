/*
 * Builds a FavoriteViewModel around the ExercisesRepository its provider yields. get() resolves
 * the repository on each call and passes it to newInstance, which constructs a fresh view model.
 * The constructor and create only store the provider.
 */
package com.zenmetor.indigokids.ui.exercises.favorite;

import com.zenmetor.indigokids.data.repositories.ExercisesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<ExercisesRepository> exercisesRepositoryProvider;

  public FavoriteViewModel_Factory(Provider<ExercisesRepository> exercisesRepositoryProvider) {
    this.exercisesRepositoryProvider = exercisesRepositoryProvider;
  }

  @Override
  public FavoriteViewModel get() {
    return newInstance(exercisesRepositoryProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<ExercisesRepository> exercisesRepositoryProvider) {
    return new FavoriteViewModel_Factory(exercisesRepositoryProvider);
  }

  public static FavoriteViewModel newInstance(ExercisesRepository exercisesRepository) {
    // Callers holding a repository can use this directly and skip the provider.
    return new FavoriteViewModel(exercisesRepository);
  }
}
