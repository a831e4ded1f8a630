/*
 * Holds a single flag for whether notifications are enabled.
 */
package com.zenmetor.indigokids.data.entites

data class Settings (
        val notifications: Boolean
)
