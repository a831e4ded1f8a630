package com.zenmetor.indigokids.ui.profile.childrenlist

const val CHILD_GENDER: String = "CHILD_GENDER"


const val CHILD_ID: String = "CHILD_ID"
