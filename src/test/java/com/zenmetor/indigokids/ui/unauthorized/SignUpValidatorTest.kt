/*
 * Tests SignUpValidator.validate, which checks a value against the rule chosen by the given
 * EditText's id. A failed check puts an error message on the field and a passing one clears it to
 * null. Robolectric supplies the application context that the EditText needs.
 */
package com.zenmetor.indigokids.ui.unauthorized

import android.widget.EditText
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.unauthorized.signup.SignUpValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignUpValidatorTest {

    /**
     * A bare EditText whose only setting is its id, which is all validate uses to pick the rule.
     */
    private fun field(id: Int) = EditText(RuntimeEnvironment.getApplication()).apply { this.id = id }

    @Test
    fun emailPasswordAndTextFieldsEachHaveTheirRule() {
        val email = field(R.id.email)
        // An address with no dot in its domain part fails, and the field gets an error message.
        assertFalse(SignUpValidator.validate("parent@mail", email))
        assertEquals("Некорректный email", email.error)
        assertTrue(SignUpValidator.validate("parent@mail.com", email))
        assertNull(email.error)

        // Five characters fail and six pass; the two checks use the password and the
        // repeated-password field ids.
        assertFalse(SignUpValidator.validate("12345", field(R.id.password)))
        assertTrue(SignUpValidator.validate("123456", field(R.id.repeatPassword)))

        val name = field(R.id.childNameEditText)
        // An empty text field fails with its own message, and a single character is enough to
        // pass.
        assertFalse(SignUpValidator.validate("", name))
        assertEquals("Это поле не может быть пустым", name.error)
        assertTrue(SignUpValidator.validate("a", name))
    }
}
