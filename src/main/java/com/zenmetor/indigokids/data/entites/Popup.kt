/*
 * Plain holder for a popup's name, caption and text; all nullable.
 */
package com.zenmetor.indigokids.data.entites

data class Popup (
        val name: String?,
        val caption: String?,
        val text: String?
)
