/*
 * Produces the GeneralApiService by giving ServiceModule.provideGeneralApiService the Retrofit
 * resolved from its provider. Construction and create only store the module and provider. get()
 * does the resolving and then hands off to the static method, which accepts an explicit module and
 * Retrofit.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.services.GeneralApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideGeneralApiServiceFactory implements Factory<GeneralApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideGeneralApiServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralApiService get() {
    // Retrofit is resolved per call, right before the module method runs.
    return provideGeneralApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideGeneralApiServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideGeneralApiServiceFactory(module, retrofitProvider);
  }

  public static GeneralApiService provideGeneralApiService(ServiceModule instance, Retrofit retrofit) {
    // Rejects a null return from the module with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralApiService(retrofit));
  }
}
