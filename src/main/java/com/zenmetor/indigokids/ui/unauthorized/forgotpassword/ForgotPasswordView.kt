/*
 * Immutable screen state; all defaults mean no error and no success.
 */
package com.zenmetor.indigokids.ui.unauthorized.forgotpassword

data class ForgotPasswordView(
    val isInternetError: Boolean = false,
    val error: String? = null,
    val isSuccess: Boolean = false
)
