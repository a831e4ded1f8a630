/*
 * Hands an existing IndigoApp its DispatchingAndroidInjector by passing the value of a provider,
 * stored at construction, to the DaggerApplication setter. The static create method and the
 * constructor both build the same injector from one provider argument.
 */
package com.zenmetor.indigokids;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class IndigoApp_MembersInjector implements MembersInjector<IndigoApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public IndigoApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<IndigoApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new IndigoApp_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(IndigoApp instance) {
    // The provider is asked again on each call, so this injector keeps no value of its own between
    // injections.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
