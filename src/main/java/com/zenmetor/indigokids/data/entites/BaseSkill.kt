/*
 * Plain value pairing a skill id with its title.
 */
package com.zenmetor.indigokids.data.entites

data class BaseSkill(
    val id: String,
    val title: String
)
