@file:JvmName("AppComponentKt")

package com.zenmetor.indigokids.di

const val BASE_URL_EN = "https://api.example/rest/v2/"

const val BASE_URL_RU = "https://api.example/rest/v2/"
