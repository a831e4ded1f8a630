/*
 * Puts TutorialFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. The subcomponent it names installs no modules, so the fragment can only be given
 * bindings that the components above it provide.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.unauthorized.tutorial.TutorialFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindTutorialFragment.TutorialFragmentSubcomponent.class)
public abstract class FragmentModule_BindTutorialFragment {

  private FragmentModule_BindTutorialFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TutorialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TutorialFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TutorialFragmentSubcomponent extends AndroidInjector<TutorialFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TutorialFragment> {}

  }

}
