/*
 * Builds TestInstructionsViewModel instances for Dagger from a child-repository provider and a
 * general-repository provider. The two are resolved together on each get() and passed in that
 * order to the constructor.
 */
package com.zenmetor.indigokids.ui.test.instructions;

import com.zenmetor.indigokids.data.repositories.ChildRepository;
import com.zenmetor.indigokids.data.repositories.GeneralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestInstructionsViewModel_Factory implements Factory<TestInstructionsViewModel> {
  // The provider is stored unresolved, so creating the factory does not touch the repository.
  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  public TestInstructionsViewModel_Factory(Provider<ChildRepository> childRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    this.childRepositoryProvider = childRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
  }

  @Override
  public TestInstructionsViewModel get() {
    // The child repository is fetched first and the general repository second. This order matches
    // newInstance's parameters. Each call returns a new view model.
    return newInstance(childRepositoryProvider.get(), generalRepositoryProvider.get());
  }

  public static TestInstructionsViewModel_Factory create(Provider<ChildRepository> childRepositoryProvider, Provider<GeneralRepository> generalRepositoryProvider) {
    return new TestInstructionsViewModel_Factory(childRepositoryProvider, generalRepositoryProvider);
  }

  // Builds the view model directly from repositories the caller already has, with no providers
  // involved.
  public static TestInstructionsViewModel newInstance(ChildRepository childRepository, GeneralRepository generalRepository) {
    return new TestInstructionsViewModel(childRepository, generalRepository);
  }
}
