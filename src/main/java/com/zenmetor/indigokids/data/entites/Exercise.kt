/*
 * Describes an exercise tied to a skill and a base skill, with optional hints, popups keyed by
 * string and an image; availability defaults to false.
 */
package com.zenmetor.indigokids.data.entites

data class Exercise(
    val id: String,
    val favorite: Boolean,
    val caption: String,
    val text: String,
    val hints: List<Hint>?,
    val popups: Map<String, Popup>?,
    val skill: Skill,
    val baseSkill: BaseSkill,
    val newborn: Boolean,
    val suggested: Boolean,
    val viewed: Boolean,
    val image: Image?,
    val isAvailable: Boolean = false
)
