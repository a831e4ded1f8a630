/*
 * Supplies LoginEmailViewModel instances to Dagger. The factory holds providers for the
 * credentials data source and the general repository, and each get() asks both for a value before
 * building the view model.
 */
package com.zenmetor.indigokids.ui.unauthorized.loginemail;

import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;
import com.zenmetor.indigokids.data.repositories.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginEmailViewModel_Factory implements Factory<LoginEmailViewModel> {
  // The provider is stored as-is, so no data source is created when the factory is wired, only
  // when get() runs.
  private final Provider<CredentialsDataSource> credentialsDataSourceProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LoginEmailViewModel_Factory(Provider<CredentialsDataSource> credentialsDataSourceProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.credentialsDataSourceProvider = credentialsDataSourceProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public LoginEmailViewModel get() {
    // The data source is resolved before the repository, matching newInstance's parameter order. A
    // new view model comes back on every call.
    return newInstance(credentialsDataSourceProvider.get(), generalRepositoryProvider.get());
  }

  public static LoginEmailViewModel_Factory create(Provider<CredentialsDataSource> credentialsDataSourceProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new LoginEmailViewModel_Factory(credentialsDataSourceProvider, generalRepositoryProvider);
  }

  // Builds the view model from dependencies already in hand, without asking any provider.
  public static LoginEmailViewModel newInstance(CredentialsDataSource credentialsDataSource, GeneralRepository generalRepository) {
    return new LoginEmailViewModel(credentialsDataSource, generalRepository);
  }
}
