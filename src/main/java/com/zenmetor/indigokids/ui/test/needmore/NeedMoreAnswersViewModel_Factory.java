/*
 * Supplies NeedMoreAnswersViewModel instances to Dagger. Its only dependency is a
 * GeneralRepository provider, which is resolved each time get() runs.
 */
package com.zenmetor.indigokids.ui.test.needmore;

import com.zenmetor.indigokids.data.repositories.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NeedMoreAnswersViewModel_Factory implements Factory<NeedMoreAnswersViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  public NeedMoreAnswersViewModel_Factory(Provider<GeneralRepository> generalRepositoryProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public NeedMoreAnswersViewModel get() {
    // Every call builds a separate view model. The repository it receives is whatever the provider
    // returns at that moment.
    return newInstance(generalRepositoryProvider.get());
  }

  public static NeedMoreAnswersViewModel_Factory create(Provider<GeneralRepository> generalRepositoryProvider) {
    return new NeedMoreAnswersViewModel_Factory(generalRepositoryProvider);
  }

  public static NeedMoreAnswersViewModel newInstance(GeneralRepository generalRepository) {
    return new NeedMoreAnswersViewModel(generalRepository);
  }
}
