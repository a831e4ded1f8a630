/*
 * Holds one sign-up screen state; every flag defaults to false and error to null.
 */
package com.zenmetor.indigokids.ui.unauthorized.signup

data class SignUpView(
    val isInternetError: Boolean = false, val isPasswordMismatch: Boolean = false,
    val isSuccessSignUp: Boolean = false,
    val error: String? = null,
)
