/*
 * Builds an ExercisesViewModel from an exercises repository and a child repository obtained
 * through stored providers. get() resolves both on each call and passes them to newInstance, which
 * returns a new view model. The constructor and create only keep the providers.
 */
package com.zenmetor.indigokids.ui.exercises.exercises;

import com.zenmetor.indigokids.data.repositories.ChildRepository;
import com.zenmetor.indigokids.data.repositories.ExercisesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExercisesViewModel_Factory implements Factory<ExercisesViewModel> {
  private final Provider<ExercisesRepository> exercisesRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  public ExercisesViewModel_Factory(Provider<ExercisesRepository> exercisesRepositoryProvider, Provider<ChildRepository> childRepositoryProvider) {
    this.exercisesRepositoryProvider = exercisesRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ExercisesViewModel get() {
    // The exercises repository is resolved before the child repository, in parameter order.
    return newInstance(exercisesRepositoryProvider.get(), childRepositoryProvider.get());
  }

  public static ExercisesViewModel_Factory create(Provider<ExercisesRepository> exercisesRepositoryProvider, Provider<ChildRepository> childRepositoryProvider) {
    return new ExercisesViewModel_Factory(exercisesRepositoryProvider, childRepositoryProvider);
  }

  public static ExercisesViewModel newInstance(ExercisesRepository exercisesRepository, ChildRepository childRepository) {
    // A direct path for callers that already hold both repositories.
    return new ExercisesViewModel(exercisesRepository, childRepository);
  }
}
