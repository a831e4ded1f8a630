/*
 * Wraps a single boolean status flag in a data class value.
 */
package com.zenmetor.indigokids.data.responces

data class StatusResponse(
  val status: Boolean
)
