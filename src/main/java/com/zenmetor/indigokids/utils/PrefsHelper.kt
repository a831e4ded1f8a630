/*
 * Stores one boolean under "isFirstTest" in a private preferences file named after the package.
 * The value reads false until set.
 */
package com.zenmetor.indigokids.utils

import android.content.Context
import android.content.SharedPreferences

class PrefsHelper(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun isFirstTest(): Boolean {
        return sharedPreferences.getBoolean("isFirstTest", false)
    }

    fun setFirstTest(value: Boolean) = with(sharedPreferences.edit()) {
        putBoolean("isFirstTest", value)
        // apply() writes asynchronously, but the new value is visible to reads at once.
        apply()
    }
}
