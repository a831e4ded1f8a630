/*
 * Binds the injector factory for TestFragment into dagger.android's class-keyed map. The nested
 * subcomponent's Factory then builds one injector for each fragment being injected.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.test.test.TestFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_TestFragment.TestFragmentSubcomponent.class)
public abstract class FragmentModule_TestFragment {
  /**
   * The private constructor blocks instantiation, because the module only declares abstract
   * bindings.
   */
  private FragmentModule_TestFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TestFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TestFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TestFragmentSubcomponent extends AndroidInjector<TestFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestFragment> {}
  }
}
