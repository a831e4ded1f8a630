/*
 * Puts ChildSettingsFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. ChildSettingsFragmentSubcomponent has no modules of its own, so the fragment's
 * dependencies have to be bound in enclosing components.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.profile.childsettings.ChildSettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ChildSettingsFragment.ChildSettingsFragmentSubcomponent.class)
public abstract class FragmentModule_ChildSettingsFragment {

  private FragmentModule_ChildSettingsFragment() {}

  /**
   * The lookup matches the exact runtime class, so this entry serves ChildSettingsFragment and
   * none of its subclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(ChildSettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChildSettingsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChildSettingsFragmentSubcomponent extends AndroidInjector<ChildSettingsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChildSettingsFragment> {}

  }

}
