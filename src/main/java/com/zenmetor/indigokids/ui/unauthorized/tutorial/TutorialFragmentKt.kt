@file:JvmName("TutorialFragmentKt")

package com.zenmetor.indigokids.ui.unauthorized.tutorial

const val TAG = "TutorialFragment"
