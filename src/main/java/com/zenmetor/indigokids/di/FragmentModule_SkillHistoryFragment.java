/*
 * Puts SkillHistoryFragment's injector factory into Dagger's multibound map under its class key.
 * The subcomponent named here declares no modules, so the fragment's injected dependencies resolve
 * only from the components above it.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.statistic.skill.SkillHistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_SkillHistoryFragment.SkillHistoryFragmentSubcomponent.class)
public abstract class FragmentModule_SkillHistoryFragment {

  private FragmentModule_SkillHistoryFragment() {}

  /**
   * The private constructor and abstract method leave the binding for Dagger to implement, so this
   * class is never instantiated.
   */
  @Binds
  @IntoMap
  @ClassKey(SkillHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SkillHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SkillHistoryFragmentSubcomponent extends AndroidInjector<SkillHistoryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SkillHistoryFragment> {}

  }

}
