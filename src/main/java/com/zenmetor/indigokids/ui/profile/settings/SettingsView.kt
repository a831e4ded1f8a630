/*
 * Immutable screen state; by default notifications are on, there is no error and no logout.
 */
package com.zenmetor.indigokids.ui.profile.settings

data class SettingsView(
    val notification: Boolean = true,
    val error: Throwable? = null,
    val logout: Boolean = false
)
