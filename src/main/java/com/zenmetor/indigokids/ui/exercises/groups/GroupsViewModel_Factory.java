/*
 * Makes a GroupsViewModel from the ChildRepository supplied by a stored provider. Each get()
 * resolves the repository and builds a new view model through newInstance. create and the
 * constructor resolve nothing.
 */
package com.zenmetor.indigokids.ui.exercises.groups;

import com.zenmetor.indigokids.data.repositories.ChildRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupsViewModel_Factory implements Factory<GroupsViewModel> {
  private final Provider<ChildRepository> childRepositoryProvider;

  public GroupsViewModel_Factory(Provider<ChildRepository> childRepositoryProvider) {
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public GroupsViewModel get() {
    return newInstance(childRepositoryProvider.get());
  }

  public static GroupsViewModel_Factory create(Provider<ChildRepository> childRepositoryProvider) {
    return new GroupsViewModel_Factory(childRepositoryProvider);
  }

  public static GroupsViewModel newInstance(ChildRepository childRepository) {
    // Usable with an existing repository, bypassing the provider.
    return new GroupsViewModel(childRepository);
  }
}
