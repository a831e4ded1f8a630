/*
 * Fills two fields of an existing ExercisesFragment: the DaggerFragment setter takes an Android
 * injector and the BaseFragment setter takes a ViewModelFactory. The two providers are fixed at
 * construction, and injectMembers pulls one value from each per call without caching. The static
 * create method is an equal shorthand for the constructor with the same arguments.
 */
package com.zenmetor.indigokids.ui.exercises.exercises;

import com.zenmetor.indigokids.di.ViewModelFactory;
import com.zenmetor.indigokids.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ExercisesFragment_MembersInjector implements MembersInjector<ExercisesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Read only inside injectMembers, once per injection.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ExercisesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExercisesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ExercisesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExercisesFragment instance) {
  	// The Android injector is set first; a failure in its get stops the method before the factory
  	// provider is touched.
  	DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
