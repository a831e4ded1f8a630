/*
 * Injects an existing AddChildDialog in two steps: the DaggerDialogFragment setter receives a
 * DispatchingAndroidInjector, then the BaseDialogFragment setter receives a ViewModelFactory. The
 * dialog thus goes through dialog base setters, not the fragment setters used for the other
 * screens. Providers are set at construction and read on every injectMembers call. The static
 * create method matches the constructor.
 */
package com.zenmetor.indigokids.ui.profile.addchild;

import com.zenmetor.indigokids.di.ViewModelFactory;
import com.zenmetor.indigokids.ui.base.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class AddChildDialog_MembersInjector implements MembersInjector<AddChildDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Its value goes to the BaseDialogFragment setter, not the BaseFragment one.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddChildDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddChildDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddChildDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddChildDialog instance) {
  	// Done first, so an exception from this provider leaves the factory step unreached.
  	DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
