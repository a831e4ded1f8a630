@file:JvmName("SplashFragmentKt")

package com.zenmetor.indigokids.ui.unauthorized.splash

const val TAG = "SplashFragment"
