/*
 * Puts SplashFragment's injector factory into Dagger's multibound map under its class key.
 * SplashFragmentSubcomponent lists no modules, so every dependency injected into the fragment
 * comes from a parent component.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.unauthorized.splash.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentModule_BindSplashFragment {

  private FragmentModule_BindSplashFragment() {}

  /**
   * Only the exact SplashFragment class matches this key; a subclass would need a separate entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {}

  }

}
