/*
 * Supplies a Retrofit instance to Dagger by calling NetworkModule.provideRetrofit with a
 * CredentialsDataSource taken from its provider. The constructor and create() only store the
 * module and provider, so the credentials source is resolved when get() runs.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.data.datasources.CredentialsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<CredentialsDataSource> credentialsDataSourceProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<CredentialsDataSource> credentialsDataSourceProvider) {
    this.module = module;
    this.credentialsDataSourceProvider = credentialsDataSourceProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here: each get() asks the provider again and calls the module method
    // again.
    return provideRetrofit(module, credentialsDataSourceProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<CredentialsDataSource> credentialsDataSourceProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, credentialsDataSourceProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance,
      CredentialsDataSource credentialsDataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injected code never receives a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(credentialsDataSource));
  }
}
