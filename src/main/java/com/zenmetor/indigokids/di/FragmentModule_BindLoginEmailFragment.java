/*
 * Puts LoginEmailFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. LoginEmailFragmentSubcomponent lists no modules, so any dependency the fragment
 * declares has to come from a parent component.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.unauthorized.loginemail.LoginEmailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindLoginEmailFragment.LoginEmailFragmentSubcomponent.class)
public abstract class FragmentModule_BindLoginEmailFragment {

  private FragmentModule_BindLoginEmailFragment() {}

  /**
   * Two entries with the LoginEmailFragment key in the same graph would make Dagger fail on the
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginEmailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginEmailFragmentSubcomponent extends AndroidInjector<LoginEmailFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginEmailFragment> {}

  }

}
