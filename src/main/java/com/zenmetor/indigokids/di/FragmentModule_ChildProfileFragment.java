/*
 * Puts ChildProfileFragment's injector factory into Dagger's multibound map under its class key.
 * Injection creates ChildProfileFragmentSubcomponent, which declares no modules, so everything the
 * fragment receives comes from parent components.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ChildProfileFragment.ChildProfileFragmentSubcomponent.class)
public abstract class FragmentModule_ChildProfileFragment {

  private FragmentModule_ChildProfileFragment() {}

  /**
   * A second binding under the ChildProfileFragment key anywhere in the same graph would make
   * Dagger report a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(ChildProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChildProfileFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChildProfileFragmentSubcomponent extends AndroidInjector<ChildProfileFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChildProfileFragment> {}

  }

}
