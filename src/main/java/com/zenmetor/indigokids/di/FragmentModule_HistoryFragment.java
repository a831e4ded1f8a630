/*
 * Puts HistoryFragment's injector factory into Dagger's multibound map under its class key.
 * Injection creates HistoryFragmentSubcomponent, which has no modules of its own, so it inherits
 * all of its bindings from parent components.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.statistic.history.HistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.class)
public abstract class FragmentModule_HistoryFragment {

  private FragmentModule_HistoryFragment() {}

  /**
   * A second map entry keyed by HistoryFragment in the same graph would make Dagger fail on the
   * duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(HistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryFragment> {}

  }

}
