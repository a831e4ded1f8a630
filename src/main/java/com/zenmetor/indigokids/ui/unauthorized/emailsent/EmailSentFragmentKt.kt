@file:JvmName("EmailSentFragmentKt")

package com.zenmetor.indigokids.ui.unauthorized.emailsent

const val TAG = "EmailSentFragment"
