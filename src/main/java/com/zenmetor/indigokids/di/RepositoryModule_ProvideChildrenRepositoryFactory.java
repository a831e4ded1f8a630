/*
 * Produces a ChildrenRepository from a ChildrenApiService, an AppDatabase and a ChildRepository,
 * all fetched from providers, using RepositoryModule.provideChildrenRepository. Because one of its
 * inputs is another repository, calling get() here also resolves whatever that ChildRepository
 * provider depends on.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.repositories.ChildRepository;
import com.zenmetor.indigokids.data.repositories.ChildrenRepository;
import com.zenmetor.indigokids.data.services.ChildrenApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChildrenRepositoryFactory implements Factory<ChildrenRepository> {
  private final RepositoryModule module;

  private final Provider<ChildrenApiService> childrenApiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Takes a whole ChildRepository rather than its services, so resolving this repository also
   * resolves that one's dependencies.
   */
  private final Provider<ChildRepository> childRepositoryProvider;

  public RepositoryModule_ProvideChildrenRepositoryFactory(RepositoryModule module,
      Provider<ChildrenApiService> childrenApiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<ChildRepository> childRepositoryProvider) {
    this.module = module;
    this.childrenApiServiceProvider = childrenApiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.childRepositoryProvider = childRepositoryProvider;
  }

  @Override
  public ChildrenRepository get() {
    // Each call resolves the three providers in argument order and builds through the module
    // again.
    return provideChildrenRepository(module, childrenApiServiceProvider.get(), appDatabaseProvider.get(), childRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideChildrenRepositoryFactory create(
      RepositoryModule module, Provider<ChildrenApiService> childrenApiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<ChildRepository> childRepositoryProvider) {
    return new RepositoryModule_ProvideChildrenRepositoryFactory(module, childrenApiServiceProvider, appDatabaseProvider, childRepositoryProvider);
  }

  public static ChildrenRepository provideChildrenRepository(RepositoryModule instance,
      ChildrenApiService childrenApiService, AppDatabase appDatabase,
      ChildRepository childRepository) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChildrenRepository(childrenApiService, appDatabase, childRepository));
  }
}
