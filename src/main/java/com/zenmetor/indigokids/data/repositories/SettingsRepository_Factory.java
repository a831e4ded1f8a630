/*
 * Supplies SettingsRepository objects for dependency injection. Each get call takes the
 * Application and a settings API service from their providers and builds the repository through
 * newInstance.
 */
package com.zenmetor.indigokids.data.repositories;

import android.app.Application;

import com.zenmetor.indigokids.data.services.SettingsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<SettingsApiService> settingsApiServiceProvider;

  public SettingsRepository_Factory(Provider<Application> applicationProvider,
      Provider<SettingsApiService> settingsApiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.settingsApiServiceProvider = settingsApiServiceProvider;
  }

  @Override
  public SettingsRepository get() {
    // The Application provider is queried on every call, like the service provider.
    return newInstance(applicationProvider.get(), settingsApiServiceProvider.get());
  }

  public static SettingsRepository_Factory create(Provider<Application> applicationProvider,
      Provider<SettingsApiService> settingsApiServiceProvider) {
    return new SettingsRepository_Factory(applicationProvider, settingsApiServiceProvider);
  }

  // Direct construction path shared with get.
  public static SettingsRepository newInstance(Application application,
      SettingsApiService settingsApiService) {
    return new SettingsRepository(application, settingsApiService);
  }
}
