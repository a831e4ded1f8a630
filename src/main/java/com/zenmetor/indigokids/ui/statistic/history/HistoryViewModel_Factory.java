/*
 * Builds HistoryViewModel instances for Dagger from three repository providers. create wraps the
 * providers once. Each get() then pulls one value from every provider and passes them to
 * newInstance, so every call yields a new view model.
 */
package com.zenmetor.indigokids.ui.statistic.history;

import com.zenmetor.indigokids.data.repositories.GeneralRepository;
import com.zenmetor.indigokids.data.repositories.HistoryRepository;
import com.zenmetor.indigokids.data.repositories.TestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  // Holds a Provider rather than a repository, so the repository is fetched only when get() runs;
  // whether every get() receives the same repository depends on how the provider is bound.
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<TestRepository> testRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public HistoryViewModel_Factory(Provider<HistoryRepository> historyRepositoryProvider, Provider<TestRepository> testRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.testRepositoryProvider = testRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The three providers are queried in constructor order (history, test, general), and the view
    // model is then built from what they return.
    return newInstance(historyRepositoryProvider.get(), testRepositoryProvider.get(), generalRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<HistoryRepository> historyRepositoryProvider, Provider<TestRepository> testRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new HistoryViewModel_Factory(historyRepositoryProvider, testRepositoryProvider, generalRepositoryProvider);
  }

  // Lets a caller that already holds the repositories build the view model without going through
  // any provider.
  public static HistoryViewModel newInstance(HistoryRepository historyRepository, TestRepository testRepository, GeneralRepository generalRepository) {
    return new HistoryViewModel(historyRepository, testRepository, generalRepository);
  }
}
