/*
 * Carries the single token string of a temporary token reply.
 */
package com.zenmetor.indigokids.data.responces

data class TempTokenResponse(
    val token: String
)
