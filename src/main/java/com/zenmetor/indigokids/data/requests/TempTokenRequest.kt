/*
 * Wraps a single Auth0 token string in a data class value.
 */
package com.zenmetor.indigokids.data.requests

data class TempTokenRequest(
    val auth0Token: String
)
