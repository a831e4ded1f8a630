/*
 * Holds a validation outcome: a validity flag, an optional reason and a private payload.
 */
package com.zenmetor.indigokids.ui.unauthorized.signup

data class ValidationResult<out T>(
    var valid: Boolean = false,
    val reason: String? = null,
    private val data: T? = null,
) {
    /**
     * Both factories are instance methods, so an existing ValidationResult is needed to call them.
     */
    fun <T> success(data: T): ValidationResult<T> =
        ValidationResult<T>(valid = true, data = data)

    fun <T> failure(reason: String?, data: T): ValidationResult<T> =
        ValidationResult<T>(valid = false, reason = reason, data = data)
}
