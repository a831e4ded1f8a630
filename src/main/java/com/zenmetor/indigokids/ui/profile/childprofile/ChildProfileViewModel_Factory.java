/*
 * Builds a ChildProfileViewModel whose only dependency is the ChildRepository from a stored
 * provider. get() resolves that repository every time it runs and passes it to newInstance, which
 * constructs a new view model.
 */
package com.zenmetor.indigokids.ui.profile.childprofile;

import com.zenmetor.indigokids.data.repositories.ChildRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildProfileViewModel_Factory implements Factory<ChildProfileViewModel> {
  private final Provider<ChildRepository> childRepositoryProvider;

  public ChildProfileViewModel_Factory(Provider<ChildRepository> childRepositoryProvider) {
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ChildProfileViewModel get() {
    return newInstance(childRepositoryProvider.get());
  }

  public static ChildProfileViewModel_Factory create(Provider<ChildRepository> childRepositoryProvider) {
    return new ChildProfileViewModel_Factory(childRepositoryProvider);
  }

  public static ChildProfileViewModel newInstance(ChildRepository childRepository) {
    // Constructs the view model straight from a repository the caller already has.
    return new ChildProfileViewModel(childRepository);
  }
}
