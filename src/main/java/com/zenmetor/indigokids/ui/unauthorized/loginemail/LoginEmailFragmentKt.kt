@file:JvmName("LoginEmailFragmentKt")

package com.zenmetor.indigokids.ui.unauthorized.loginemail

const val TAG: String = "LoginEmailFragment"
