/*
 * Supplies ChildrenRepository objects for dependency injection. On each get call it takes a
 * database, a children API service and a ChildRepository from three providers, then builds through
 * newInstance.
 */
package com.zenmetor.indigokids.data.repositories;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.services.ChildrenApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildrenRepository_Factory implements Factory<ChildrenRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ChildrenApiService> childrenApiServiceProvider;

  // Any provider of ChildRepository fits here, including a ChildRepository_Factory, because Dagger
  // factories are themselves providers. Each get then also builds that repository unless the
  // provider caches it.
  private final Provider<ChildRepository> childRepositoryProvider;

  public ChildrenRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ChildrenApiService> childrenApiServiceProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.childrenApiServiceProvider = childrenApiServiceProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ChildrenRepository get() {
    return newInstance(appDatabaseProvider.get(), childrenApiServiceProvider.get(), childRepositoryProvider.get());
  }

  public static ChildrenRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<ChildrenApiService> childrenApiServiceProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    return new ChildrenRepository_Factory(appDatabaseProvider, childrenApiServiceProvider, childRepositoryProvider);
  }

  public static ChildrenRepository newInstance(AppDatabase appDatabase,
      ChildrenApiService childrenApiService, ChildRepository childRepository) {
    // Direct construction path used by get. Callers with ready instances can skip the providers.
    return new ChildrenRepository(appDatabase, childrenApiService, childRepository);
  }
}
