@file:JvmName("GroupsAdapterKt")

package com.zenmetor.indigokids.ui.exercises.groups

const val TYPE_ACTIVITIES = 0

const val TYPE_SKILLS = 1
