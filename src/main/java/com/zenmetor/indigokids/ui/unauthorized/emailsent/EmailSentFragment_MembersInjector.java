/*
 * Injects an EmailSentFragment through Dagger's MembersInjector interface. It holds two providers
 * passed to the constructor or to create. On each injectMembers call it resolves both and passes
 * the values to DaggerFragment's and BaseFragment's injection helpers in that order, leaving the
 * stored providers unchanged for the next fragment instance.
 */
package com.zenmetor.indigokids.ui.unauthorized.emailsent;

import com.zenmetor.indigokids.di.ViewModelFactory;
import com.zenmetor.indigokids.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EmailSentFragment_MembersInjector implements MembersInjector<EmailSentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EmailSentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EmailSentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EmailSentFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * One injector can run this for many fragment instances, and each run asks the providers again
   * instead of reusing earlier results.
   */
  @Override
  public void injectMembers(EmailSentFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
