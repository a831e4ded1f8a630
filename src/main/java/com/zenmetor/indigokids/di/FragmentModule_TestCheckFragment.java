/*
 * Adds TestCheckFragment to dagger.android's class-keyed injector map. Injecting that fragment
 * creates a subcomponent through the nested Factory, and the subcomponent then fills in the
 * fragment's members.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.test.check.TestCheckFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_TestCheckFragment.TestCheckFragmentSubcomponent.class)
public abstract class FragmentModule_TestCheckFragment {
  private FragmentModule_TestCheckFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TestCheckFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TestCheckFragmentSubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent for one TestCheckFragment instance, through the
   * Factory below.
   */
  @Subcomponent
  public interface TestCheckFragmentSubcomponent extends AndroidInjector<TestCheckFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestCheckFragment> {}
  }
}
