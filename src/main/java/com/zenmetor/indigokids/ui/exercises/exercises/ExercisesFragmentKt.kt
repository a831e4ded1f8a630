@file:JvmName("ExercisesFragmentKt")

package com.zenmetor.indigokids.ui.exercises.exercises

const val EXERCISES_TITLE = "EXERCISES_TITLE"
const val EXERCISES_ID = "EXERCISES_ID"
const val EXERCISES_TYPE = "EXERCISES_TYPE"
