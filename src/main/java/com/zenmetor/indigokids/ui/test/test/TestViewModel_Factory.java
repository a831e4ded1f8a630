/*
 * Builds TestViewModel instances for Dagger from a ChildRepository provider and a TestRepository
 * provider. Neither provider is queried until get() is called, and then both are queried once per
 * call.
 */
package com.zenmetor.indigokids.ui.test.test;

import com.zenmetor.indigokids.data.repositories.ChildRepository;
import com.zenmetor.indigokids.data.repositories.TestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestViewModel_Factory implements Factory<TestViewModel> {
  // The provider is held rather than a repository, so nothing is resolved while the factory is
  // being wired.
  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<TestRepository> testRepositoryProvider;

  public TestViewModel_Factory(Provider<ChildRepository> childRepositoryProvider, Provider<TestRepository> testRepositoryProvider) {
    this.childRepositoryProvider = childRepositoryProvider;
    this.testRepositoryProvider = testRepositoryProvider;
  }

  @Override
  public TestViewModel get() {
    // The child repository is fetched before the test repository, and a new TestViewModel is
    // returned on each call.
    return newInstance(childRepositoryProvider.get(), testRepositoryProvider.get());
  }

  public static TestViewModel_Factory create(Provider<ChildRepository> childRepositoryProvider, Provider<TestRepository> testRepositoryProvider) {
    return new TestViewModel_Factory(childRepositoryProvider, testRepositoryProvider);
  }

  public static TestViewModel newInstance(ChildRepository childRepository, TestRepository testRepository) {
    return new TestViewModel(childRepository, testRepository);
  }
}
