/*
 * Supplies a SettingsRepository by passing the Android Application and a SettingsApiService, both
 * from providers, to RepositoryModule.provideSettingsRepository. Of the factories here it is the
 * only one that depends on the Application. Each get() resolves both providers and applies the
 * null check in the static helper.
 */
package com.zenmetor.indigokids.di;

import android.app.Application;

import com.zenmetor.indigokids.data.repositories.SettingsRepository;
import com.zenmetor.indigokids.data.services.SettingsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final RepositoryModule module;

  /**
   * Gives the module access to the Android Application instance.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SettingsApiService> settingsApiServiceProvider;

  public RepositoryModule_ProvideSettingsRepositoryFactory(RepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<SettingsApiService> settingsApiServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.settingsApiServiceProvider = settingsApiServiceProvider;
  }

  @Override
  public SettingsRepository get() {
    // Resolves the Application first, then the settings API service.
    return provideSettingsRepository(module, applicationProvider.get(), settingsApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideSettingsRepositoryFactory create(RepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<SettingsApiService> settingsApiServiceProvider) {
    return new RepositoryModule_ProvideSettingsRepositoryFactory(module, applicationProvider, settingsApiServiceProvider);
  }

  public static SettingsRepository provideSettingsRepository(RepositoryModule instance,
      Application application, SettingsApiService settingsApiService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository(application, settingsApiService));
  }
}
