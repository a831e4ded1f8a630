/*
 * Assembles a ChildrenListViewModel from a children repository, a child repository and a
 * CredentialsDataSource, each held as a provider. Nothing is resolved at construction. Each get()
 * resolves all three in parameter order and hands them to newInstance, which creates a new view
 * model. Because every dependency goes through a provider, any scoping of these objects is decided
 * where the providers are bound, not here.
 */
package com.zenmetor.indigokids.ui.profile.childrenlist;

import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;
import com.zenmetor.indigokids.data.repositories.ChildRepository;
import com.zenmetor.indigokids.data.repositories.ChildrenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildrenListViewModel_Factory implements Factory<ChildrenListViewModel> {
  private final Provider<ChildrenRepository> childrenRepositoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  // The only dependency here that is a data source rather than a repository.
  private final Provider<CredentialsDataSource> credentialsDataSourceProvider;

  public ChildrenListViewModel_Factory(Provider<ChildrenRepository> childrenRepositoryProvider, Provider<ChildRepository> childRepositoryProvider, Provider<CredentialsDataSource> credentialsDataSourceProvider) {
    this.childrenRepositoryProvider = childrenRepositoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.credentialsDataSourceProvider = credentialsDataSourceProvider;
  }

  @Override
  public ChildrenListViewModel get() {
    // Resolution order is children repository, then child repository, then credentials, matching
    // the newInstance parameters.
    return newInstance(childrenRepositoryProvider.get(), childRepositoryProvider.get(), credentialsDataSourceProvider.get());
  }

  public static ChildrenListViewModel_Factory create(Provider<ChildrenRepository> childrenRepositoryProvider, Provider<ChildRepository> childRepositoryProvider, Provider<CredentialsDataSource> credentialsDataSourceProvider) {
    return new ChildrenListViewModel_Factory(childrenRepositoryProvider, childRepositoryProvider, credentialsDataSourceProvider);
  }

  public static ChildrenListViewModel newInstance(ChildrenRepository childrenRepository, ChildRepository childRepository, CredentialsDataSource credentialsDataSource) {
    // Builds the view model from already resolved objects without touching any provider.
    return new ChildrenListViewModel(childrenRepository, childRepository, credentialsDataSource);
  }
}
