/*
 * Puts SettingsFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. SettingsFragmentSubcomponent installs no modules, so whatever the fragment needs
 * injected has to be provided higher up in the component graph.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.profile.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_BindSettingsFragment {

  private FragmentModule_BindSettingsFragment() {}

  /**
   * The map lookup uses the exact runtime class, so only SettingsFragment itself matches this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}

  }

}
