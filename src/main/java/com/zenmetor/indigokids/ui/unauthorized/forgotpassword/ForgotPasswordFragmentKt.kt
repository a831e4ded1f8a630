@file:JvmName("ForgotPasswordFragmentKt")

package com.zenmetor.indigokids.ui.unauthorized.forgotpassword

const val TAG = "ForgotPasswordFragment"
