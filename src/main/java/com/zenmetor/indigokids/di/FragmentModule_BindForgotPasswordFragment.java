/*
 * Puts ForgotPasswordFragment's injector factory into Dagger's multibound map under its class key.
 * Injecting the fragment creates ForgotPasswordFragmentSubcomponent, which installs no modules, so
 * it draws all bindings from the components above it.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.unauthorized.forgotpassword.ForgotPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindForgotPasswordFragment.ForgotPasswordFragmentSubcomponent.class)
public abstract class FragmentModule_BindForgotPasswordFragment {

  private FragmentModule_BindForgotPasswordFragment() {}

  /**
   * The private constructor and abstract method mean this class is never instantiated, and Dagger
   * implements the binding itself.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}

  }

}
