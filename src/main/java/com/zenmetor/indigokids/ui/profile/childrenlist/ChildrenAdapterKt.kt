package com.zenmetor.indigokids.ui.profile.childrenlist

const val CHILD_NOT_FOUND = -1
