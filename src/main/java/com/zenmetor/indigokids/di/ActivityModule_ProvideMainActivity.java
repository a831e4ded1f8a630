/*
 * Puts MainActivity's injector factory into Dagger's class-keyed multibound map of AndroidInjector
 * factories, so that injecting a MainActivity goes through MainActivitySubcomponent. The private
 * constructor and the abstract @Binds method leave the method's body for Dagger to supply.
 */
package com.zenmetor.indigokids.di;

import com.zenmetor.indigokids.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Equivalent of a @ContributesAndroidInjector binding:
 * registers the injector factory for MainActivity with dagger.
 */
@dagger.Module(subcomponents = ActivityModule_ProvideMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_ProvideMainActivity {

    private ActivityModule_ProvideMainActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MainActivitySubcomponent.Factory builder);

    /**
     * FragmentModule is installed here, so its bindings resolve inside the activity's subcomponent
     * rather than in the parent graph.
     */
    @Subcomponent(modules = {FragmentModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}

    }

}
