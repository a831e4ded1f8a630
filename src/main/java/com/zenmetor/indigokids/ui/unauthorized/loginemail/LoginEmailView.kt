/*
 * Immutable snapshot of the email login screen's state, one field per possible outcome.
 */
package com.zenmetor.indigokids.ui.unauthorized.loginemail

data class LoginEmailView(
    val isInternetError: Boolean = false,
    val email: String? = null,
    val isFailureLogin: String? = null,
    val isSuccessLogin: Boolean = false,
    val isStatusFull: Boolean? = null
)
