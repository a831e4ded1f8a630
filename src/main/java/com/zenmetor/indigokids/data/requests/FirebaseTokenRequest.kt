/*
 * Pairs a Firebase token with a device token in one value.
 */
package com.zenmetor.indigokids.data.requests

data class FirebaseTokenRequest(
    val firebaseToken: String,
    val deviceToken: String
)
