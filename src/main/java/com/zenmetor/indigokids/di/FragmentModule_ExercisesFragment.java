/*
 * Puts ExercisesFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. Injecting it creates ExercisesFragmentSubcomponent, which lists no modules, so all of
 * its injected dependencies come from parent components.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.exercises.exercises.ExercisesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ExercisesFragment.ExercisesFragmentSubcomponent.class)
public abstract class FragmentModule_ExercisesFragment {

  private FragmentModule_ExercisesFragment() {}

  /**
   * The key must differ from every other entry in the map, ExerciseFragment's included, or Dagger
   * rejects the duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(ExercisesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExercisesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ExercisesFragmentSubcomponent extends AndroidInjector<ExercisesFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExercisesFragment> {}

  }

}
