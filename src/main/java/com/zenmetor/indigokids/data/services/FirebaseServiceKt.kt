@file:JvmName("FirebaseServiceKt")

package com.zenmetor.indigokids.data.services

const val NOTIFICATION_TYPE = "notificationType"
