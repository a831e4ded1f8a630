/*
 * Validates one sign-up field, choosing the rule from the EditText's id. It puts the rule's
 * message on the view as its error, or clears the error, and returns whether the text passed.
 */
package com.zenmetor.indigokids.ui.unauthorized.signup

import android.graphics.drawable.Drawable
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.zenmetor.indigokids.R
import java.util.regex.Pattern

object SignUpValidator {

    private val EMAIL_PATTERN = Pattern.compile(
        "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]+",
        Pattern.CASE_INSENSITIVE
    )

    fun validate(text: String, view: EditText): Boolean {
        val validation: ValidationResult<String>?
        when (view.id) {
            R.id.email ->
                validation = validateEmail(text)
            R.id.password ->
                validation = validatePassword(text)
            R.id.repeatPassword ->
                validation = validatePassword(text)
            else ->
                validation = validateText(text)
        }
        val errorDrawable: Drawable? = ContextCompat.getDrawable(view.context, R.drawable.ic_plus)
        // Bounds are set to the intrinsic size because setError uses the drawable's bounds as
        // given.
        errorDrawable?.setBounds(0, 0, errorDrawable.intrinsicWidth, errorDrawable.intrinsicHeight)

        return if (validation?.valid == true) {
            view.setError(null, errorDrawable);
            true
        } else {
            view.setError(validation?.reason)
            false
        }
    }


    /* Validators */

    private fun validateEmail(email: String): ValidationResult<String> {
        val isValid = EMAIL_PATTERN.matcher(email).matches()
        return ValidationResult(isValid, if (isValid) null else "Некорректный email", email)
    }

    private fun validatePassword(password: String): ValidationResult<String> {
        // The check is strictly greater than 5, so at least six characters are needed: "12345"
        // fails and "123456" passes.
        val isValid = password.length > 5
        return ValidationResult(isValid, if (isValid) null else "Слишком короткий пароль", password)
    }

    private fun validateText(text: String): ValidationResult<String> {
        val isValid = text.length > 0
        return ValidationResult(isValid, if (isValid) null else "Это поле не может быть пустым", text)
    }
}
