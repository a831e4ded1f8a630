/*
 * Holds a child's name, birth date and gender, each as plain text.
 */
package com.zenmetor.indigokids.data.requests

data class CreateChildRequest(
    val name: String,
    val dateOfBirth: String,
    val gender: String
)
