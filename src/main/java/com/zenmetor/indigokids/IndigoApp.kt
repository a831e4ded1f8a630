/*
 * Android application that gives Dagger its app-wide injector, built by the app component from
 * this instance.
 */
package com.zenmetor.indigokids

import com.zenmetor.indigokids.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class IndigoApp : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().create(this)
}
