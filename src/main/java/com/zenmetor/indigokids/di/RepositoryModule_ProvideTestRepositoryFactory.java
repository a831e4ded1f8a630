/*
 * Builds a TestRepository from an AppDatabase and a TestApiService through
 * RepositoryModule.provideTestRepository. The providers are kept unresolved until get(), which
 * fetches both and passes them through the null-checking static helper.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.repositories.TestRepository;
import com.zenmetor.indigokids.data.services.TestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTestRepositoryFactory implements Factory<TestRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<TestApiService> testApiServiceProvider;

  public RepositoryModule_ProvideTestRepositoryFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<TestApiService> testApiServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.testApiServiceProvider = testApiServiceProvider;
  }

  @Override
  public TestRepository get() {
    // Resolves the database before the test API service, matching the module method's parameter
    // order.
    return provideTestRepository(module, appDatabaseProvider.get(), testApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideTestRepositoryFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<TestApiService> testApiServiceProvider) {
    return new RepositoryModule_ProvideTestRepositoryFactory(module, appDatabaseProvider, testApiServiceProvider);
  }

  public static TestRepository provideTestRepository(RepositoryModule instance,
      AppDatabase appDatabase, TestApiService testApiService) {
    // Throws NullPointerException if provideTestRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTestRepository(appDatabase, testApiService));
  }
}
