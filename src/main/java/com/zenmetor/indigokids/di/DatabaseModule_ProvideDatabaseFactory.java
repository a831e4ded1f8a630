/*
 * Supplies the AppDatabase for injection by passing an Application from its provider to
 * DatabaseModule.provideDatabase. The constructor only stores the module and the provider. The
 * static provideDatabase can also be called directly with an Application already in hand.
 */
package com.zenmetor.indigokids.di;

import android.app.Application;

import com.zenmetor.indigokids.data.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application is resolved only when a database is requested, not when the factory is
    // built.
    return provideDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module, Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideDatabase(DatabaseModule instance, Application application) {
    // Throws instead of letting a null from the module reach injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(application));
  }
}
