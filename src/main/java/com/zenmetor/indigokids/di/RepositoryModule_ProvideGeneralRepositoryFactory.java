/*
 * Supplies a GeneralRepository built by RepositoryModule.provideGeneralRepository from an
 * AppDatabase and a GeneralApiService, both taken from providers. Each get() call resolves both
 * providers in turn and routes the result through the null-checking static helper.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.AppDatabase;
import com.zenmetor.indigokids.data.repositories.GeneralRepository;
import com.zenmetor.indigokids.data.services.GeneralApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGeneralRepositoryFactory implements Factory<GeneralRepository> {
  private final RepositoryModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<GeneralApiService> generalApiServiceProvider;

  public RepositoryModule_ProvideGeneralRepositoryFactory(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<GeneralApiService> generalApiServiceProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.generalApiServiceProvider = generalApiServiceProvider;
  }

  @Override
  public GeneralRepository get() {
    // The database provider is called before the API service provider, following the order of the
    // arguments.
    return provideGeneralRepository(module, appDatabaseProvider.get(), generalApiServiceProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is fetched until get() is called.
   */
  public static RepositoryModule_ProvideGeneralRepositoryFactory create(RepositoryModule module,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<GeneralApiService> generalApiServiceProvider) {
    return new RepositoryModule_ProvideGeneralRepositoryFactory(module, appDatabaseProvider, generalApiServiceProvider);
  }

  public static GeneralRepository provideGeneralRepository(RepositoryModule instance,
      AppDatabase appDatabase, GeneralApiService generalApiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralRepository(appDatabase, generalApiService));
  }
}
