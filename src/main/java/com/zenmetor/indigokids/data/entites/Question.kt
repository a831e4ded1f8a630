/*
 * Room entity storing one question for one child in one test.
 */
package com.zenmetor.indigokids.data.entites

import androidx.room.Entity
import androidx.room.TypeConverters

/**
 * Composite key lets the same question id recur across tests and children.
 */
@Entity(primaryKeys = ["testId", "id", "childId"])
data class Question (
       val localId: Int,
       val id: Int,
       val testId: String,
       val childId: String,
       val text: String,
       @TypeConverters(QuestionConverter::class)
       val image: Image?,
       val answer: String?
)
