/*
 * Injects an already created ChildrenListFragment by passing a DispatchingAndroidInjector to the
 * DaggerFragment setter, followed by a ViewModelFactory to the BaseFragment setter. The two
 * providers are held from construction, whether through the constructor or the static create
 * method with the same arguments. Each injectMembers call pulls one fresh value from each
 * provider, caching neither.
 */
package com.zenmetor.indigokids.ui.profile.childrenlist;

import com.zenmetor.indigokids.di.ViewModelFactory;
import com.zenmetor.indigokids.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChildrenListFragment_MembersInjector implements MembersInjector<ChildrenListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Feeds the BaseFragment setter, which runs second in injectMembers.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ChildrenListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChildrenListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ChildrenListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChildrenListFragment instance) {
  	// If this provider's get throws, the following factory injection does not happen.
  	DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
