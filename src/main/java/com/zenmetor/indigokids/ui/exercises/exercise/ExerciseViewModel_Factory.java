/*
 * Constructs ExerciseViewModel from an exercises repository, a child repository and a general
 * repository, each resolved through its own provider. The providers are stored at construction and
 * read only in get(). Every get() call therefore resolves all three and builds a new
 * ExerciseViewModel through newInstance.
 */
package com.zenmetor.indigokids.ui.exercises.exercise;

import com.zenmetor.indigokids.data.repositories.ChildRepository;
import com.zenmetor.indigokids.data.repositories.ExercisesRepository;
import com.zenmetor.indigokids.data.repositories.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExerciseViewModel_Factory implements Factory<ExerciseViewModel> {
  private final Provider<ExercisesRepository> exercisesRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public ExerciseViewModel_Factory(Provider<ExercisesRepository> exercisesRepositoryProvider, Provider<ChildRepository> childRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.exercisesRepositoryProvider = exercisesRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public ExerciseViewModel get() {
    // Providers are read left to right: exercises first, then child, then general. The order
    // matches the newInstance parameters.
    return newInstance(exercisesRepositoryProvider.get(), childRepositoryProvider.get(), generalRepositoryProvider.get());
  }

  public static ExerciseViewModel_Factory create(Provider<ExercisesRepository> exercisesRepositoryProvider, Provider<ChildRepository> childRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new ExerciseViewModel_Factory(exercisesRepositoryProvider, childRepositoryProvider, generalRepositoryProvider);
  }

  public static ExerciseViewModel newInstance(ExercisesRepository exercisesRepository, ChildRepository childRepository, GeneralRepository generalRepository) {
    // Lets a caller pass already built repositories without going through providers.
    return new ExerciseViewModel(exercisesRepository, childRepository, generalRepository);
  }
}
