/*
 * Yields the HistoryApiService by calling ServiceModule.provideHistoryApiService with the Retrofit
 * from its provider. The factory holds only the module and provider. get() resolves Retrofit on
 * demand and forwards to the static method, which other callers may use with a Retrofit they
 * already have.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.services.HistoryApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideHistoryApiServiceFactory implements Factory<HistoryApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideHistoryApiServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HistoryApiService get() {
    // Each call resolves Retrofit again through the provider.
    return provideHistoryApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideHistoryApiServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideHistoryApiServiceFactory(module, retrofitProvider);
  }

  public static HistoryApiService provideHistoryApiService(ServiceModule instance, Retrofit retrofit) {
    // A null from the module becomes an exception instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryApiService(retrofit));
  }
}
