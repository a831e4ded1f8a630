/*
 * Builds a ChildRepository by pulling a ChildApiService, an AppDatabase and a GeneralApiService
 * from their providers and passing them to RepositoryModule.provideChildRepository. The
 * constructor and create() only hold the providers, so nothing is resolved until get(). get() goes
 * through the static helper, which turns a null result from the module into an exception.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.repositories.ChildRepository;
import com.zenmetor.indigokids.data.services.ChildApiService;
import com.zenmetor.indigokids.data.services.GeneralApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChildRepositoryFactory implements Factory<ChildRepository> {
  private final RepositoryModule module;

  private final Provider<ChildApiService> childApiServiceProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<GeneralApiService> generalApiServiceProvider;

  public RepositoryModule_ProvideChildRepositoryFactory(RepositoryModule module,
      Provider<ChildApiService> childApiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<GeneralApiService> generalApiServiceProvider) {
    this.module = module;
    this.childApiServiceProvider = childApiServiceProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.generalApiServiceProvider = generalApiServiceProvider;
  }

  @Override
  public ChildRepository get() {
    // Java evaluates arguments from left to right, so the API service is resolved first, then the
    // database, then the general service. The order matches the module method's parameters.
    return provideChildRepository(module, childApiServiceProvider.get(), appDatabaseProvider.get(), generalApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideChildRepositoryFactory create(RepositoryModule module,
      Provider<ChildApiService> childApiServiceProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<GeneralApiService> generalApiServiceProvider) {
    return new RepositoryModule_ProvideChildRepositoryFactory(module, childApiServiceProvider, appDatabaseProvider, generalApiServiceProvider);
  }

  public static ChildRepository provideChildRepository(RepositoryModule instance,
      ChildApiService childApiService, AppDatabase appDatabase,
      GeneralApiService generalApiService) {
    // Throws NullPointerException if provideChildRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChildRepository(childApiService, appDatabase, generalApiService));
  }
}
