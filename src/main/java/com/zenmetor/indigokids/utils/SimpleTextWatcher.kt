/*
 * Lets subclasses implement only onTextChanged by giving the other two TextWatcher callbacks empty
 * bodies. onTextChanged stays abstract, so every subclass must supply it.
 */
package com.zenmetor.indigokids.utils

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        // no-op
    }

    abstract override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
}
