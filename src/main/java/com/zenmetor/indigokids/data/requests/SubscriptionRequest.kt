/*
 * Carries a store name and an optional receipt that defaults to null.
 */
package com.zenmetor.indigokids.data.requests

data class SubscriptionRequest(
    val store: String,
    val receipt: String? = null
)
