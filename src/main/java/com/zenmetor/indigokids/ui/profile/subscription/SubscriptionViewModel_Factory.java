/*
 * Constructs a SubscriptionViewModel from the Application, the AppDatabase, a LoginRepository and
 * a GeneralRepository, each obtained from its own provider. The providers are saved at
 * construction and resolved only in get(). get() passes the four values in order to newInstance,
 * which creates a new view model each time.
 */
package com.zenmetor.indigokids.ui.profile.subscription;

import android.app.Application;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.repositories.GeneralRepository;
import com.zenmetor.indigokids.data.repositories.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  // The Application passed through to the view model.
  private final Provider<Application> applicationProvider;

  // The database handed to the view model, resolved only when get() runs.
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  // Keeps the four providers without calling any of them.
  public SubscriptionViewModel_Factory(Provider<Application> applicationProvider, Provider<AppDatabase> appDatabaseProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Resolves Application, database, login and then general repository, the same order
    // newInstance expects.
    return newInstance(applicationProvider.get(), appDatabaseProvider.get(), loginRepositoryProvider.get(), generalRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(Provider<Application> applicationProvider, Provider<AppDatabase> appDatabaseProvider, Provider<LoginRepository> loginRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new SubscriptionViewModel_Factory(applicationProvider, appDatabaseProvider, loginRepositoryProvider, generalRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(Application application, AppDatabase appDatabase, LoginRepository loginRepository, GeneralRepository generalRepository) {
    // Lets a caller that already holds all four dependencies skip the providers.
    return new SubscriptionViewModel(application, appDatabase, loginRepository, generalRepository);
  }
}
