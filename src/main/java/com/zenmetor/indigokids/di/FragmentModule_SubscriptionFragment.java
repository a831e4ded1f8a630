/*
 * Registers the injector factory for SubscriptionFragment in dagger.android's map of injector
 * factories keyed by class. When that fragment is injected, dagger.android looks up
 * SubscriptionFragment.class and uses the nested Factory to build a subcomponent.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_SubscriptionFragment.SubscriptionFragmentSubcomponent.class)
public abstract class FragmentModule_SubscriptionFragment {
  private FragmentModule_SubscriptionFragment() {}

  /**
   * The key is the fragment class, so a second binding with this key in the same map stops the
   * graph from building.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SubscriptionFragmentSubcomponent extends AndroidInjector<SubscriptionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionFragment> {}
  }
}
