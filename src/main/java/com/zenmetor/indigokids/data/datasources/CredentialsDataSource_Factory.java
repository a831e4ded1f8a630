/*
 * Builds CredentialsDataSource objects for dependency injection, taking the Application from its
 * provider on every get call and passing it to the constructor.
 */
package com.zenmetor.indigokids.data.datasources;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CredentialsDataSource_Factory implements Factory<CredentialsDataSource> {
  private final Provider<Application> contextProvider;

  public CredentialsDataSource_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialsDataSource get() {
    return newInstance(contextProvider.get());
  }

  public static CredentialsDataSource_Factory create(Provider<Application> contextProvider) {
    return new CredentialsDataSource_Factory(contextProvider);
  }

  // Builds from an Application already in hand, skipping the provider; get also ends here.
  public static CredentialsDataSource newInstance(Application context) {
    return new CredentialsDataSource(context);
  }
}
