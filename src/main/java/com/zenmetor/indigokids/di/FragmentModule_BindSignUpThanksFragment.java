/*
 * Puts SignUpThanksFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. Injecting the fragment creates SignUpThanksFragmentSubcomponent, which has no modules
 * of its own, so it relies entirely on bindings from enclosing components.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.unauthorized.signupthanks.SignUpThanksFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindSignUpThanksFragment.SignUpThanksFragmentSubcomponent.class)
public abstract class FragmentModule_BindSignUpThanksFragment {

  private FragmentModule_BindSignUpThanksFragment() {}

  /**
   * The key has to be unique within the map, because Dagger rejects a second entry under the same
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpThanksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpThanksFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignUpThanksFragmentSubcomponent extends AndroidInjector<SignUpThanksFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpThanksFragment> {}

  }

}
