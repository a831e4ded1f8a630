/*
 * Makes Dagger generate an injector for MainActivity whose subcomponent also installs
 * FragmentModule, so that activity's fragments can be injected.
 */
package com.zenmetor.indigokids.di

import com.zenmetor.indigokids.ui.MainActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Suppress("unused")
@Module
abstract class ActivityModule {

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun provideMainActivity(): MainActivity
}
