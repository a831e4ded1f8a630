/*
 * Puts NeedMoreAnswersFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. NeedMoreAnswersFragmentSubcomponent lists no modules, so whatever the fragment needs
 * injected has to be provided by an enclosing component.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.test.needmore.NeedMoreAnswersFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_NeedMoreAnswersFragment.NeedMoreAnswersFragmentSubcomponent.class)
public abstract class FragmentModule_NeedMoreAnswersFragment {

  private FragmentModule_NeedMoreAnswersFragment() {}

  /**
   * The lookup uses the exact runtime class, so only NeedMoreAnswersFragment itself is matched by
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(NeedMoreAnswersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NeedMoreAnswersFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NeedMoreAnswersFragmentSubcomponent extends AndroidInjector<NeedMoreAnswersFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NeedMoreAnswersFragment> {}

  }

}
