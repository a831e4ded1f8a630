/*
 * Wraps an image's ImageViews, holding one string for each size.
 */
package com.zenmetor.indigokids.data.entites

data class Image(
    val views: ImageViews
)
