/*
 * Creates an AddChildViewModel from the ChildRepository given by its provider. The provider is
 * stored at construction and read in each get(). get() then forwards to newInstance for a new view
 * model.
 */
package com.zenmetor.indigokids.ui.profile.addchild;

import com.zenmetor.indigokids.data.repositories.ChildRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddChildViewModel_Factory implements Factory<AddChildViewModel> {
  private final Provider<ChildRepository> childRepositoryProvider;

  public AddChildViewModel_Factory(Provider<ChildRepository> childRepositoryProvider) {
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public AddChildViewModel get() {
    return newInstance(childRepositoryProvider.get());
  }

  public static AddChildViewModel_Factory create(Provider<ChildRepository> childRepositoryProvider) {
    return new AddChildViewModel_Factory(childRepositoryProvider);
  }

  public static AddChildViewModel newInstance(ChildRepository childRepository) {
    // Accepts a ready repository, so no provider is needed on this path.
    return new AddChildViewModel(childRepository);
  }
}
