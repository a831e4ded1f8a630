/*
 * Holds one string per image size, from full down to icon.
 */
package com.zenmetor.indigokids.data.entites

data class ImageViews(
    val full: String,
    val large: String,
    val medium: String,
    val small: String,
    val icon: String
)
