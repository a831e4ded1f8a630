/*
 * Stores a single notifications boolean under the key "settings" in the "settings_preferences"
 * file. getSettings defaults to true, so notifications count as on until false is saved, and clear
 * brings them back to on.
 */
package com.zenmetor.indigokids.data.datasources

import android.content.Context

private const val PREFERENCES_NAME = "settings_preferences"
private const val SETTINGS = "settings"

object SettingsDataSource {
    fun saveSettings(context: Context, notifications: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(SETTINGS, notifications)
            .apply()
    }

    fun getSettings(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(SETTINGS, true)
    }

    /**
     * Empties the file, so the next getSettings returns the default, true.
     */
    fun clear(context: Context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
