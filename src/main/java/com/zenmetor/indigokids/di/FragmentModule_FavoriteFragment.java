/*
 * Puts FavoriteFragment's injector factory into Dagger's multibound map under its class key.
 * FavoriteFragmentSubcomponent declares no modules, so the fragment can only receive bindings that
 * enclosing components provide.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.exercises.favorite.FavoriteFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_FavoriteFragment.FavoriteFragmentSubcomponent.class)
public abstract class FragmentModule_FavoriteFragment {

  private FragmentModule_FavoriteFragment() {}

  /**
   * Only the exact FavoriteFragment class matches this key; a subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FavoriteFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoriteFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FavoriteFragmentSubcomponent extends AndroidInjector<FavoriteFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoriteFragment> {}

  }

}
