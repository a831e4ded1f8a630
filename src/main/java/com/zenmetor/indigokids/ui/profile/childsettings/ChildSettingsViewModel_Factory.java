/*
 * Dagger factory for ChildSettingsViewModel. get reads a ChildRepository from its provider at each
 * call and hands it to newInstance, which constructs a new view model every time. The static
 * create wraps a provider, and newInstance takes the repository directly.
 */
package com.zenmetor.indigokids.ui.profile.childsettings;

import com.zenmetor.indigokids.data.repositories.ChildRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildSettingsViewModel_Factory implements Factory<ChildSettingsViewModel> {
  private final Provider<ChildRepository> childRepositoryProvider;

  public ChildSettingsViewModel_Factory(Provider<ChildRepository> childRepositoryProvider) {
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ChildSettingsViewModel get() {
    return newInstance(childRepositoryProvider.get());
  }

  public static ChildSettingsViewModel_Factory create(Provider<ChildRepository> childRepositoryProvider) {
    return new ChildSettingsViewModel_Factory(childRepositoryProvider);
  }

  public static ChildSettingsViewModel newInstance(ChildRepository childRepository) {
    return new ChildSettingsViewModel(childRepository);
  }
}
