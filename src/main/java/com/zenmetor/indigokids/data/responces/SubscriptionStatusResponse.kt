/*
 * Gives subscription state plus flags for a current trial and store trial availability.
 */
package com.zenmetor.indigokids.data.responces

data class SubscriptionStatusResponse(
    val active: Boolean,
    val expiration: String?,
    val isTrial: Boolean,
    val isStoreTrialAvailable: Boolean
)
