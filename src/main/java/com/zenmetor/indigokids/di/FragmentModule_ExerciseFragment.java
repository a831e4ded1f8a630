/*
 * Puts ExerciseFragment's injector factory into Dagger's multibound map under its class key. The
 * subcomponent named here installs no modules, so it gets every binding it uses from the
 * components above it.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.exercises.exercise.ExerciseFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ExerciseFragment.ExerciseFragmentSubcomponent.class)
public abstract class FragmentModule_ExerciseFragment {

  private FragmentModule_ExerciseFragment() {}

  /**
   * The private constructor and abstract method mean Dagger supplies the binding, and this class
   * is never instantiated.
   */
  @Binds
  @IntoMap
  @ClassKey(ExerciseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExerciseFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ExerciseFragmentSubcomponent extends AndroidInjector<ExerciseFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExerciseFragment> {}

  }

}
