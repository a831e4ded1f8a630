/*
 * Puts SignUpFragment's injector factory into Dagger's multibound map under its class key. The
 * subcomponent named here declares no modules, so the fragment's injected fields resolve only from
 * parent components.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindSignUpFragment.SignUpFragmentSubcomponent.class)
public abstract class FragmentModule_BindSignUpFragment {

  private FragmentModule_BindSignUpFragment() {}

  /**
   * The method is abstract and Dagger implements it, which is why the class keeps a private
   * constructor.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpFragment> {}

  }

}
