/*
 * Supplies TestConclusionViewModel instances to Dagger. The factory holds one TestRepository
 * provider, and each get() hands the provider's current value to newInstance.
 */
package com.zenmetor.indigokids.ui.test.conclusion;

import com.zenmetor.indigokids.data.repositories.TestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestConclusionViewModel_Factory implements Factory<TestConclusionViewModel> {
  private final Provider<TestRepository> testRepositoryProvider;

  public TestConclusionViewModel_Factory(Provider<TestRepository> testRepositoryProvider) {
    this.testRepositoryProvider = testRepositoryProvider;
  }

  @Override
  public TestConclusionViewModel get() {
    // The repository is resolved only here, at request time, and never at factory construction.
    // Every call constructs a fresh view model.
    return newInstance(testRepositoryProvider.get());
  }

  public static TestConclusionViewModel_Factory create(Provider<TestRepository> testRepositoryProvider) {
    return new TestConclusionViewModel_Factory(testRepositoryProvider);
  }

  public static TestConclusionViewModel newInstance(TestRepository testRepository) {
    return new TestConclusionViewModel(testRepository);
  }
}
