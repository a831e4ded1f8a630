/*
 * Provides a LoginRepository built from a CredentialsDataSource and a SettingsApiService through
 * RepositoryModule.provideLoginRepository. Unlike most repository factories in this package, it
 * takes no AppDatabase. Its inputs are the credentials source and the settings API, each fetched
 * from a provider when get() runs.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;
import com.zenmetor.indigokids.data.repositories.LoginRepository;
import com.zenmetor.indigokids.data.services.SettingsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLoginRepositoryFactory implements Factory<LoginRepository> {
  private final RepositoryModule module;

  /**
   * This is the same CredentialsDataSource type that the Retrofit factory consumes.
   */
  private final Provider<CredentialsDataSource> credentialsDataSourceProvider;

  private final Provider<SettingsApiService> settingsApiServiceProvider;

  public RepositoryModule_ProvideLoginRepositoryFactory(RepositoryModule module,
      Provider<CredentialsDataSource> credentialsDataSourceProvider,
      Provider<SettingsApiService> settingsApiServiceProvider) {
    this.module = module;
    this.credentialsDataSourceProvider = credentialsDataSourceProvider;
    this.settingsApiServiceProvider = settingsApiServiceProvider;
  }

  @Override
  public LoginRepository get() {
    // Fetches the credentials before the settings service and builds again on every call.
    return provideLoginRepository(module, credentialsDataSourceProvider.get(), settingsApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideLoginRepositoryFactory create(RepositoryModule module,
      Provider<CredentialsDataSource> credentialsDataSourceProvider,
      Provider<SettingsApiService> settingsApiServiceProvider) {
    return new RepositoryModule_ProvideLoginRepositoryFactory(module, credentialsDataSourceProvider, settingsApiServiceProvider);
  }

  public static LoginRepository provideLoginRepository(RepositoryModule instance,
      CredentialsDataSource credentialsDataSource, SettingsApiService settingsApiService) {
    // Throws NullPointerException if provideLoginRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(credentialsDataSource, settingsApiService));
  }
}
