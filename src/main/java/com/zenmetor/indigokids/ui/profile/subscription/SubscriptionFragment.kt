package com.zenmetor.indigokids.ui.profile.subscription

const val SUBSCRIPTION_SCREEN_MODE = "SUBSCRIPTION_SCREEN_MODE"
const val INITIAL_SCREEN_MODE = 1
const val SKIP_SCREEN_MODE = 2


const val CHILD_PROFILE = 1
const val EXERCISES_ACTIVITY = 2
const val HISTORY = 3
const val EXERCISES_SKILLS = 4
const val LAST_ACTIVITY_ELEMENT = 5
const val CHILDREN_LIST = 6
const val GO_TO_SCREEN = "GO_TO_SCREEN"
const val GO_TO_SCREEN_MODE = 3
