/*
 * Makes TestConclusionFragment injectable through dagger.android. It binds the nested
 * subcomponent's Factory into the injector map under TestConclusionFragment.class, so the injector
 * lookup finds it by the fragment's class.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.test.conclusion.TestConclusionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_TestConclusionFragment.TestConclusionFragmentSubcomponent.class)
public abstract class FragmentModule_TestConclusionFragment {
  private FragmentModule_TestConclusionFragment() {}

  /**
   * The map entry's value is typed as the wildcard AndroidInjector.Factory, while the concrete
   * Factory supplies the type-safe create for TestConclusionFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(TestConclusionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TestConclusionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TestConclusionFragmentSubcomponent extends AndroidInjector<TestConclusionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestConclusionFragment> {}
  }
}
