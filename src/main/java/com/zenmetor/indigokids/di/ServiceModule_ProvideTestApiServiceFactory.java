/*
 * Provides the TestApiService by passing the provider's Retrofit to
 * ServiceModule.provideTestApiService. The module and provider are stored at construction. get()
 * resolves Retrofit and calls the static method, which accepts a ready module and Retrofit
 * directly.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.services.TestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideTestApiServiceFactory implements Factory<TestApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTestApiServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TestApiService get() {
    // Retrofit is resolved lazily, on each call.
    return provideTestApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideTestApiServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTestApiServiceFactory(module, retrofitProvider);
  }

  public static TestApiService provideTestApiService(ServiceModule instance, Retrofit retrofit) {
    // A null from the module throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideTestApiService(retrofit));
  }
}
