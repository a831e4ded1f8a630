@file:JvmName("SignUpThanksFragmentKt")

package com.zenmetor.indigokids.ui.unauthorized.signupthanks

const val TAG = "SignUpThanksFragment"
