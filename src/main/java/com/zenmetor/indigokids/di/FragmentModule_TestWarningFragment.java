/*
 * Registers TestWarningFragment with dagger.android's injector map, keyed by its class. Injecting
 * the fragment goes through the nested Factory, which creates a subcomponent bound to that
 * fragment instance.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.test.warning.TestWarningFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_TestWarningFragment.TestWarningFragmentSubcomponent.class)
public abstract class FragmentModule_TestWarningFragment {
  private FragmentModule_TestWarningFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TestWarningFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TestWarningFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent is listed in the module annotation above, so it becomes a child of the
   * component that installs this module.
   */
  @Subcomponent
  public interface TestWarningFragmentSubcomponent extends AndroidInjector<TestWarningFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestWarningFragment> {}
  }
}
