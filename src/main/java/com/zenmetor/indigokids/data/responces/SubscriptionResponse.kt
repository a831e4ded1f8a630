/*
 * Reports whether a subscription is active, with an expiration that may be null.
 */
package com.zenmetor.indigokids.data.responces

data class SubscriptionResponse(
    val active: Boolean,
    val expiration: String?
)
