/*
 * Holds one immutable splash state. Every flag defaults to false.
 */
package com.zenmetor.indigokids.ui.unauthorized.splash

data class SplashView(
    val isAccessTokenValid: Boolean = false,
    val isInternetError: Boolean = false,
    val checkSubscription: Boolean = false
)
