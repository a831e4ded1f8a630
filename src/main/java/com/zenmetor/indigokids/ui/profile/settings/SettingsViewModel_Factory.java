/*
 * Builds a SettingsViewModel from six dependencies: the Application, the AppDatabase, and the
 * login, settings and general repositories, plus a CredentialsDataSource. Each is held as a
 * provider. The constructor and create only store the providers. Each get() resolves all six in
 * declaration order and passes them to newInstance, which constructs a new view model. A change to
 * the SettingsViewModel constructor must be reflected in the fields, both parameter lists and the
 * newInstance call together.
 */
package com.zenmetor.indigokids.ui.profile.settings;

import android.app.Application;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;
import com.zenmetor.indigokids.data.repositories.GeneralRepository;
import com.zenmetor.indigokids.data.repositories.LoginRepository;
import com.zenmetor.indigokids.data.repositories.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Supplies the Application handed to the view model.
  private final Provider<Application> applicationProvider;

  // Supplies the database instance, for example the one built through DatabaseModule.
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<CredentialsDataSource> credentialsDataSourceProvider;

  // Stores the providers only, without resolving any of them.
  public SettingsViewModel_Factory(Provider<Application> applicationProvider, Provider<AppDatabase> appDatabaseProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider, Provider<CredentialsDataSource> credentialsDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.credentialsDataSourceProvider = credentialsDataSourceProvider;
  }

  @Override
  public SettingsViewModel get() {
    // All six providers are read on every call, from Application through credentials.
    return newInstance(applicationProvider.get(), appDatabaseProvider.get(), loginRepositoryProvider.get(), settingsRepositoryProvider.get(), generalRepositoryProvider.get(), credentialsDataSourceProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider, Provider<AppDatabase> appDatabaseProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider, Provider<CredentialsDataSource> credentialsDataSourceProvider) {
    return new SettingsViewModel_Factory(applicationProvider, appDatabaseProvider, loginRepositoryProvider, settingsRepositoryProvider, generalRepositoryProvider, credentialsDataSourceProvider);
  }

  public static SettingsViewModel newInstance(Application application, AppDatabase appDatabase, LoginRepository loginRepository, SettingsRepository settingsRepository, GeneralRepository generalRepository, CredentialsDataSource credentialsDataSource) {
    // Callers with all six objects in hand can build the view model directly.
    return new SettingsViewModel(application, appDatabase, loginRepository, settingsRepository, generalRepository, credentialsDataSource);
  }
}
