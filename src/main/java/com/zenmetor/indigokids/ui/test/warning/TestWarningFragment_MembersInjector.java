/*
 * Completes a TestWarningFragment by setting the two members it inherits, using Dagger's
 * MembersInjector contract. A pair of providers fixed at construction feeds injectMembers. That
 * method fetches a value from each provider and routes it to the matching superclass helper, the
 * Android injector before the view model factory.
 */
package com.zenmetor.indigokids.ui.test.warning;

import com.zenmetor.indigokids.di.ViewModelFactory;
import com.zenmetor.indigokids.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TestWarningFragment_MembersInjector implements MembersInjector<TestWarningFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Queried once per injectMembers call, and nothing is cached here between calls.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TestWarningFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TestWarningFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TestWarningFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TestWarningFragment instance) {
    // This class writes no fields itself: the DaggerFragment helper receives the injector and the
    // BaseFragment helper receives the factory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
