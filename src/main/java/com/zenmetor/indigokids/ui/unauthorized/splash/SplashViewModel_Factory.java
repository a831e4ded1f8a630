/*
 * Creates SplashViewModel objects for Dagger dependency injection. It keeps one provider for each
 * constructor dependency. On every call, get() asks both providers for a value and hands them to
 * newInstance, which invokes the constructor directly.
 */
package com.zenmetor.indigokids.ui.unauthorized.splash;

import com.zenmetor.indigokids.data.repositories.GeneralRepository;
import com.zenmetor.indigokids.data.repositories.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public SplashViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Values are fetched in constructor order, login repository first, so each provider's result
    // goes straight into the matching parameter.
    return newInstance(loginRepositoryProvider.get(), generalRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider) {
    return new SplashViewModel_Factory(loginRepositoryProvider, generalRepositoryProvider);
  }

  // Usable without providers when both repositories are already at hand.
  public static SplashViewModel newInstance(LoginRepository loginRepository,
      GeneralRepository generalRepository) {
    return new SplashViewModel(loginRepository, generalRepository);
  }
}
