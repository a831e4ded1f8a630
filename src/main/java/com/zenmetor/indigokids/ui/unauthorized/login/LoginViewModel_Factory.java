/*
 * Builds LoginViewModel instances for Dagger from a CredentialsDataSource provider and a
 * GeneralRepository provider. Each get() resolves both and passes them, data source first, to
 * newInstance.
 */
package com.zenmetor.indigokids.ui.unauthorized.login;

import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;
import com.zenmetor.indigokids.data.repositories.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // The provider is kept unresolved, so the data source is obtained only when a view model is
  // requested.
  private final Provider<CredentialsDataSource> credentialsDataSourceProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public LoginViewModel_Factory(Provider<CredentialsDataSource> credentialsDataSourceProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.credentialsDataSourceProvider = credentialsDataSourceProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call produces a separate LoginViewModel, built from the values the two providers return
    // at that moment.
    return newInstance(credentialsDataSourceProvider.get(), generalRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<CredentialsDataSource> credentialsDataSourceProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new LoginViewModel_Factory(credentialsDataSourceProvider, generalRepositoryProvider);
  }

  // Constructs the view model directly from a data source and repository the caller already holds,
  // bypassing the providers.
  public static LoginViewModel newInstance(CredentialsDataSource credentialsDataSource, GeneralRepository generalRepository) {
    return new LoginViewModel(credentialsDataSource, generalRepository);
  }
}
