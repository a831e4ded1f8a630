@file:JvmName("SignUpFragmentKt")

package com.zenmetor.indigokids.ui.unauthorized.signup

const val TAG = "SignUpFragment"
