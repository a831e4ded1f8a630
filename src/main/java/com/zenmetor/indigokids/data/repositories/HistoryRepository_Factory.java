/*
 * Supplies HistoryRepository objects for dependency injection. get reads the database, the history
 * API service and the child API service from three providers, in that order, and newInstance
 * passes them to the constructor. create only stores the providers, so all resolution is deferred
 * until get.
 */
package com.zenmetor.indigokids.data.repositories;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.services.ChildApiService;
import com.zenmetor.indigokids.data.services.HistoryApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<HistoryApiService> historyApiServiceProvider;

  private final Provider<ChildApiService> childApiServiceProvider;

  public HistoryRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<HistoryApiService> historyApiServiceProvider,
      Provider<ChildApiService> childApiServiceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.historyApiServiceProvider = historyApiServiceProvider;
    this.childApiServiceProvider = childApiServiceProvider;
  }

  @Override
  public HistoryRepository get() {
    // Each call queries all three providers again. Sharing of instances between repositories is
    // decided by the providers' bindings, not here.
    return newInstance(appDatabaseProvider.get(), historyApiServiceProvider.get(), childApiServiceProvider.get());
  }

  public static HistoryRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<HistoryApiService> historyApiServiceProvider,
      Provider<ChildApiService> childApiServiceProvider) {
    return new HistoryRepository_Factory(appDatabaseProvider, historyApiServiceProvider, childApiServiceProvider);
  }

  // Direct construction used by get, also usable when the dependencies are already built.
  public static HistoryRepository newInstance(AppDatabase appDatabase,
      HistoryApiService historyApiService, ChildApiService childApiService) {
    return new HistoryRepository(appDatabase, historyApiService, childApiService);
  }
}
