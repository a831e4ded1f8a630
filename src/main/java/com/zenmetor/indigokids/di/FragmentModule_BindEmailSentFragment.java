/*
 * Puts EmailSentFragment's injector factory into Dagger's class-keyed map of AndroidInjector
 * factories. The subcomponent it names declares no modules, so the fragment's dependencies have to
 * be provided by enclosing components.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.unauthorized.emailsent.EmailSentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_BindEmailSentFragment.EmailSentFragmentSubcomponent.class)
public abstract class FragmentModule_BindEmailSentFragment {

  private FragmentModule_BindEmailSentFragment() {}

  /**
   * The lookup uses the exact class object, so a subclass of EmailSentFragment needs its own
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(EmailSentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmailSentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EmailSentFragmentSubcomponent extends AndroidInjector<EmailSentFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmailSentFragment> {}

  }

}
