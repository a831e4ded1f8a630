/*
 * Holds a hint's caption and text, with an image that may be null.
 */
package com.zenmetor.indigokids.data.entites

data class Hint(
    val caption: String,
    val text: String,
    val image: Image?
)
