/*
 * Puts ChildrenListFragment's injector factory into Dagger's multibound map of AndroidInjector
 * factories under its class key. Injecting the fragment then creates
 * ChildrenListFragmentSubcomponent, which has no modules of its own, so every binding the fragment
 * gets comes from parent components.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindChildrenListFragment.ChildrenListFragmentSubcomponent.class)
public abstract class FragmentModule_BindChildrenListFragment {

  private FragmentModule_BindChildrenListFragment() {}

  /**
   * The class key must be unique across the whole map, because Dagger rejects a duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(ChildrenListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChildrenListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChildrenListFragmentSubcomponent extends AndroidInjector<ChildrenListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChildrenListFragment> {}

  }

}
