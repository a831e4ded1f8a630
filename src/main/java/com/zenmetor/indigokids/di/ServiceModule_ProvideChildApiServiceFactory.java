/*
 * Builds the ChildApiService for injection by passing the Retrofit instance from its provider to
 * ServiceModule.provideChildApiService. The constructor only stores the module and provider. get()
 * resolves Retrofit and then delegates to the static method, which can also be called directly
 * with a ready Retrofit.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.services.ChildApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideChildApiServiceFactory implements Factory<ChildApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideChildApiServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChildApiService get() {
    return provideChildApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideChildApiServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideChildApiServiceFactory(module, retrofitProvider);
  }

  public static ChildApiService provideChildApiService(ServiceModule instance, Retrofit retrofit) {
    // A null from the module throws here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideChildApiService(retrofit));
  }
}
