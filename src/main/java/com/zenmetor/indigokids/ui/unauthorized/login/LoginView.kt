/*
 * Immutable login screen state; each ViewModel update builds a new instance that sets exactly one
 * of these fields.
 */
package com.zenmetor.indigokids.ui.unauthorized.login

data class LoginView(
        val isInternetError: Boolean = false,
        val isSuccessLogin: Boolean = false,
        val isFailureLogin: String? = null,
        val isStatusFull: Boolean? = null
)
