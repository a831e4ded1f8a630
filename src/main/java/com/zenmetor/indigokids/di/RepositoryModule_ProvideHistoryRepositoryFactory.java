/*
 * Builds a HistoryRepository from an AppDatabase, a HistoryApiService and a ChildApiService by
 * calling RepositoryModule.provideHistoryRepository. The providers are stored at construction.
 * get() resolves them left to right on each call and passes the values through the static helper,
 * which rejects a null result.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.repositories.HistoryRepository;
import com.zenmetor.indigokids.data.services.ChildApiService;
import com.zenmetor.indigokids.data.services.HistoryApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHistoryRepositoryFactory implements Factory<HistoryRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<HistoryApiService> historyApiServiceProvider;

  /**
   * This ChildApiService binding is the same type that ChildRepository's factory requests, so both
   * repositories depend on it.
   */
  private final Provider<ChildApiService> childApiServiceProvider;

  public RepositoryModule_ProvideHistoryRepositoryFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<HistoryApiService> historyApiServiceProvider,
      Provider<ChildApiService> childApiServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.historyApiServiceProvider = historyApiServiceProvider;
    this.childApiServiceProvider = childApiServiceProvider;
  }

  @Override
  public HistoryRepository get() {
    // Resolves the dependencies in this order: database, history API, child API.
    return provideHistoryRepository(module, appDatabaseProvider.get(), historyApiServiceProvider.get(), childApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideHistoryRepositoryFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<HistoryApiService> historyApiServiceProvider,
      Provider<ChildApiService> childApiServiceProvider) {
    return new RepositoryModule_ProvideHistoryRepositoryFactory(module, appDatabaseProvider, historyApiServiceProvider, childApiServiceProvider);
  }

  public static HistoryRepository provideHistoryRepository(RepositoryModule instance,
      AppDatabase appDatabase, HistoryApiService historyApiService,
      ChildApiService childApiService) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryRepository(appDatabase, historyApiService, childApiService));
  }
}
