/*
 * Lets dagger.android inject TestInstructionsFragment. It does this by putting the nested
 * subcomponent's Factory into the injector map under that fragment's class, and the subcomponent
 * fills in the fragment's dependencies.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.test.instructions.TestInstructionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_TestInstructionsFragment.TestInstructionsFragmentSubcomponent.class)
public abstract class FragmentModule_TestInstructionsFragment {
  private FragmentModule_TestInstructionsFragment() {}

  /**
   * The ClassKey must name the same fragment type as the subcomponent's AndroidInjector parameter,
   * or the lookup would hand back the wrong injector.
   */
  @Binds
  @IntoMap
  @ClassKey(TestInstructionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TestInstructionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TestInstructionsFragmentSubcomponent extends AndroidInjector<TestInstructionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestInstructionsFragment> {}
  }
}
