/*
 * Holds the subscription screen's whole state; the view model replaces it on each update, so any
 * flag not set returns to its default.
 */
package com.zenmetor.indigokids.ui.profile.subscription

import com.zenmetor.indigokids.data.entites.StaticStrings

data class SubscriptionView(
    val staticStrings: StaticStrings? = null,
    val openMainScreen: Boolean = false,
    val logout: Boolean = false,
    val error : Int? = null,
    val subs1 : String = "subs_btn5",
    val subs2: String = "subs_btn2",
    val subs3: String = "subs_btn3",
    val subs4: String = "subs_btn4"
)
