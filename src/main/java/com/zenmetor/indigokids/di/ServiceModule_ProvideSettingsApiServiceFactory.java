/*
 * Creates the SettingsApiService by feeding the Retrofit from its provider into
 * ServiceModule.provideSettingsApiService. The constructor and create store the module and
 * provider without resolving anything. get() obtains Retrofit and defers to the static method,
 * which also serves callers that pass their own Retrofit.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.services.SettingsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideSettingsApiServiceFactory implements Factory<SettingsApiService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSettingsApiServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsApiService get() {
    // Retrofit is fetched from the provider only at this point.
    return provideSettingsApiService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideSettingsApiServiceFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSettingsApiServiceFactory(module, retrofitProvider);
  }

  public static SettingsApiService provideSettingsApiService(ServiceModule instance, Retrofit retrofit) {
    // Fails with an exception if the module returns null rather than a service.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsApiService(retrofit));
  }
}
