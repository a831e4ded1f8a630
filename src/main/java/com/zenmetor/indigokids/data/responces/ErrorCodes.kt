/*
 * Holds named integer error codes; only NO_INTERNET, equal to 1, exists.
 */
package com.zenmetor.indigokids.data.responces

object ErrorCodes {
    const val NO_INTERNET = 1
}
