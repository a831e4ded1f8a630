/*
 * Describes one child; the birth date is kept as text, and availability defaults to false.
 */
package com.zenmetor.indigokids.data.entites

data class Child(
    val id: String,
    val name: String,
    val dateOfBirth: String,
    val gender: String,
    val photoUrl: String?,
    val isAvailable: Boolean = false
)
