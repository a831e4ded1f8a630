/*
 * Supplies TestRepository objects for dependency injection. Each get call reads the database and
 * the test API service from their providers, in that order, and builds the repository through
 * newInstance.
 */
package com.zenmetor.indigokids.data.repositories;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.services.TestApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestRepository_Factory implements Factory<TestRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<TestApiService> testApiServiceProvider;

  public TestRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<TestApiService> testApiServiceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.testApiServiceProvider = testApiServiceProvider;
  }

  @Override
  public TestRepository get() {
    // The providers are queried again on every call, with no caching in this class.
    return newInstance(appDatabaseProvider.get(), testApiServiceProvider.get());
  }

  public static TestRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<TestApiService> testApiServiceProvider) {
    return new TestRepository_Factory(appDatabaseProvider, testApiServiceProvider);
  }

  // Direct construction used by get, also usable with instances already in hand.
  public static TestRepository newInstance(AppDatabase appDatabase, TestApiService testApiService) {
    return new TestRepository(appDatabase, testApiService);
  }
}
