/*
 * Holds a skill's title, description and optional image.
 */
package com.zenmetor.indigokids.data.entites

data class Skill (
        val title: String,
        val description: String,
        val image: Image?
)
