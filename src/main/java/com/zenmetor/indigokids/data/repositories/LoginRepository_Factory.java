/*
 * Supplies LoginRepository objects for dependency injection from a credentials data source and a
 * settings API service, with no database involved. Both come from providers on each get call and
 * are passed to newInstance.
 */
package com.zenmetor.indigokids.data.repositories;

import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;
import com.zenmetor.indigokids.data.services.SettingsApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRepository_Factory implements Factory<LoginRepository> {
  // A CredentialsDataSource_Factory can serve here, since it is itself a provider of
  // CredentialsDataSource.
  private final Provider<CredentialsDataSource> credentialsDataSourceProvider;

  private final Provider<SettingsApiService> settingsApiServiceProvider;

  public LoginRepository_Factory(Provider<CredentialsDataSource> credentialsDataSourceProvider,
      Provider<SettingsApiService> settingsApiServiceProvider) {
    this.credentialsDataSourceProvider = credentialsDataSourceProvider;
    this.settingsApiServiceProvider = settingsApiServiceProvider;
  }

  @Override
  public LoginRepository get() {
    // Resolves the credentials source first and the settings service second, then constructs.
    return newInstance(credentialsDataSourceProvider.get(), settingsApiServiceProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<CredentialsDataSource> credentialsDataSourceProvider,
      Provider<SettingsApiService> settingsApiServiceProvider) {
    return new LoginRepository_Factory(credentialsDataSourceProvider, settingsApiServiceProvider);
  }

  public static LoginRepository newInstance(CredentialsDataSource credentialsDataSource,
      SettingsApiService settingsApiService) {
    return new LoginRepository(credentialsDataSource, settingsApiService);
  }
}
