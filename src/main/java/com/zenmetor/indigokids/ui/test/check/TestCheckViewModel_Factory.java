/*
 * Builds TestCheckViewModel instances for Dagger. Each get() resolves the single TestRepository
 * provider and wraps the result in a new view model.
 */
package com.zenmetor.indigokids.ui.test.check;

import com.zenmetor.indigokids.data.repositories.TestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestCheckViewModel_Factory implements Factory<TestCheckViewModel> {
  private final Provider<TestRepository> testRepositoryProvider;

  public TestCheckViewModel_Factory(Provider<TestRepository> testRepositoryProvider) {
    this.testRepositoryProvider = testRepositoryProvider;
  }

  @Override
  public TestCheckViewModel get() {
    // Calling this twice gives two separate view models, even if the provider returns the same
    // repository both times.
    return newInstance(testRepositoryProvider.get());
  }

  public static TestCheckViewModel_Factory create(Provider<TestRepository> testRepositoryProvider) {
    return new TestCheckViewModel_Factory(testRepositoryProvider);
  }

  public static TestCheckViewModel newInstance(TestRepository testRepository) {
    return new TestCheckViewModel(testRepository);
  }
}
