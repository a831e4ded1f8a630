/*
 * Builds SignUpViewModel instances for Dagger. The factory's single LoginRepository provider is
 * resolved anew on each get().
 */
package com.zenmetor.indigokids.ui.unauthorized.signup;

import com.zenmetor.indigokids.data.repositories.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public SignUpViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Every call returns a new view model, even when the provider hands back the same repository.
    return newInstance(loginRepositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<LoginRepository> loginRepositoryProvider) {
    return new SignUpViewModel_Factory(loginRepositoryProvider);
  }

  public static SignUpViewModel newInstance(LoginRepository loginRepository) {
    return new SignUpViewModel(loginRepository);
  }
}
