/*
 * Puts AddChildDialog's injector factory into Dagger's multibound map under its class key. The map
 * entry points to AddChildDialogSubcomponent, which lists no modules of its own, so the dialog can
 * only receive bindings that its parent components provide.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.profile.addchild.AddChildDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_AddChildFragment.AddChildDialogSubcomponent.class)
public abstract class FragmentModule_AddChildFragment {

  private FragmentModule_AddChildFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddChildDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddChildDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface AddChildDialogSubcomponent extends AndroidInjector<AddChildDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddChildDialog> {}

  }

}
