/*
 * Builds SkillHistoryViewModel instances for Dagger. The factory keeps a history provider and a
 * general provider, and each get() asks both for a value and passes them, in that order, to the
 * view model's constructor.
 */
package com.zenmetor.indigokids.ui.statistic.skill;

import com.zenmetor.indigokids.data.repositories.GeneralRepository;
import com.zenmetor.indigokids.data.repositories.HistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SkillHistoryViewModel_Factory implements Factory<SkillHistoryViewModel> {
  // The provider is kept unresolved until get() runs, so building the factory does not create a
  // repository.
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public SkillHistoryViewModel_Factory(Provider<HistoryRepository> historyRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public SkillHistoryViewModel get() {
    // Each call creates a new SkillHistoryViewModel. The history repository is fetched before the
    // general one.
    return newInstance(historyRepositoryProvider.get(), generalRepositoryProvider.get());
  }

  public static SkillHistoryViewModel_Factory create(Provider<HistoryRepository> historyRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new SkillHistoryViewModel_Factory(historyRepositoryProvider, generalRepositoryProvider);
  }

  // This is the path Dagger's get() takes. It also lets code that already holds the repositories
  // skip the providers.
  public static SkillHistoryViewModel newInstance(HistoryRepository historyRepository, GeneralRepository generalRepository) {
    return new SkillHistoryViewModel(historyRepository, generalRepository);
  }
}
