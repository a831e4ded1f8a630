/*
 * Gives a LoginEmailFragment its two inherited dependencies through Dagger's MembersInjector
 * contract. The providers are stored once and reused for every fragment this injector handles.
 * Each injectMembers call resolves both and leaves the field writes to the DaggerFragment and
 * BaseFragment helpers, the injector before the factory.
 */
package com.zenmetor.indigokids.ui.unauthorized.loginemail;

import com.zenmetor.indigokids.di.ViewModelFactory;
import com.zenmetor.indigokids.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginEmailFragment_MembersInjector implements MembersInjector<LoginEmailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * get is called on this provider only inside injectMembers, never at construction, so building
   * this injector does not create a view model factory.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public LoginEmailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginEmailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new LoginEmailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginEmailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
