/*
 * Supplies the CredentialsDataSource built by DataSourceModule.provideTokenDataSource to the
 * graph. get() reads the Application from its provider and passes it with the module to the static
 * method, which calls the module method. This class caches nothing, so every get() calls the
 * module method again.
 */
package com.zenmetor.indigokids.di;

import android.app.Application;

import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideTokenDataSourceFactory implements Factory<CredentialsDataSource> {
  private final DataSourceModule module;

  private final Provider<Application> applicationProvider;

  public DataSourceModule_ProvideTokenDataSourceFactory(DataSourceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CredentialsDataSource get() {
    return provideTokenDataSource(module, applicationProvider.get());
  }

  public static DataSourceModule_ProvideTokenDataSourceFactory create(DataSourceModule module,
      Provider<Application> applicationProvider) {
    return new DataSourceModule_ProvideTokenDataSourceFactory(module, applicationProvider);
  }

  public static CredentialsDataSource provideTokenDataSource(DataSourceModule instance,
      Application application) {
    // checkNotNullFromProvides throws instead of returning null, so a module method that yields
    // null fails at this point, not later when the data source is used.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenDataSource(application));
  }
}
