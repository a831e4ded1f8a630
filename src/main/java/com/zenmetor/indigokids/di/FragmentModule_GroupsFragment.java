/*
 * Puts GroupsFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. The subcomponent it names installs no modules, so every dependency of the fragment
 * comes from higher in the component graph.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.exercises.groups.GroupsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_GroupsFragment.GroupsFragmentSubcomponent.class)
public abstract class FragmentModule_GroupsFragment {

  private FragmentModule_GroupsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GroupsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GroupsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GroupsFragmentSubcomponent extends AndroidInjector<GroupsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupsFragment> {}

  }

}
