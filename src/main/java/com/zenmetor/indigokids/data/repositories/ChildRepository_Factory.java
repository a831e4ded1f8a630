/*
 * Supplies ChildRepository objects for dependency injection. get asks each of its three providers
 * for a value, in the order database, child API, general API, and passes them to newInstance,
 * which calls the constructor. create only wraps the providers, and nothing is resolved until get
 * runs.
 */
package com.zenmetor.indigokids.data.repositories;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.services.ChildApiService;
import com.zenmetor.indigokids.data.services.GeneralApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChildRepository_Factory implements Factory<ChildRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ChildApiService> childApiServiceProvider;

  private final Provider<GeneralApiService> generalApiServiceProvider;

  public ChildRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<ChildApiService> childApiServiceProvider,
      Provider<GeneralApiService> generalApiServiceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.childApiServiceProvider = childApiServiceProvider;
    this.generalApiServiceProvider = generalApiServiceProvider;
  }

  @Override
  public ChildRepository get() {
    // All three providers are queried on every call. Whether repositories share a database or
    // service therefore depends on how those providers are bound, not on this class.
    return newInstance(appDatabaseProvider.get(), childApiServiceProvider.get(), generalApiServiceProvider.get());
  }

  public static ChildRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<ChildApiService> childApiServiceProvider,
      Provider<GeneralApiService> generalApiServiceProvider) {
    return new ChildRepository_Factory(appDatabaseProvider, childApiServiceProvider, generalApiServiceProvider);
  }

  public static ChildRepository newInstance(AppDatabase appDatabase,
      ChildApiService childApiService, GeneralApiService generalApiService) {
    return new ChildRepository(appDatabase, childApiService, generalApiService);
  }
}
