/*
 * Supplies ChildrenApiService instances by handing the Retrofit from its provider to
 * ServiceModule.provideChildrenApiService. The module and provider are kept from construction, and
 * Retrofit is resolved only when get() runs. The static provideChildrenApiService makes the same
 * call for a caller that already holds a Retrofit.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.services.ChildrenApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideChildrenApiServiceFactory implements Factory<ChildrenApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideChildrenApiServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChildrenApiService get() {
    return provideChildrenApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideChildrenApiServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideChildrenApiServiceFactory(module, retrofitProvider);
  }

  public static ChildrenApiService provideChildrenApiService(ServiceModule instance, Retrofit retrofit) {
    // Throws if the module returns null, so injected code never receives a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideChildrenApiService(retrofit));
  }
}
