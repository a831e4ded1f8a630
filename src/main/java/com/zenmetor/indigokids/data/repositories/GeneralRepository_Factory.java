/*
 * Supplies GeneralRepository objects for dependency injection. Each get call pulls a database and
 * a general API service from their providers and builds the repository through newInstance with
 * those two values.
 */
package com.zenmetor.indigokids.data.repositories;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.services.GeneralApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeneralRepository_Factory implements Factory<GeneralRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<GeneralApiService> generalApiServiceProvider;

  public GeneralRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<GeneralApiService> generalApiServiceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.generalApiServiceProvider = generalApiServiceProvider;
  }

  @Override
  public GeneralRepository get() {
    // The providers are asked again on every call rather than once at construction.
    return newInstance(appDatabaseProvider.get(), generalApiServiceProvider.get());
  }

  public static GeneralRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<GeneralApiService> generalApiServiceProvider) {
    return new GeneralRepository_Factory(appDatabaseProvider, generalApiServiceProvider);
  }

  // Lets callers that already hold both dependencies build directly.
  public static GeneralRepository newInstance(AppDatabase appDatabase,
      GeneralApiService generalApiService) {
    return new GeneralRepository(appDatabase, generalApiService);
  }
}
