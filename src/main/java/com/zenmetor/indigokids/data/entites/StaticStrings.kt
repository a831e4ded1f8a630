/*
 * Holds named text values read from JSON as one immutable data class of String properties, which
 * Gson fills by reflection, matching upper-case keys through SerializedName annotations.
 */
package com.zenmetor.indigokids.data.entites

import com.google.gson.annotations.SerializedName

/**
 * Gson does not run Kotlin null checks, so a key missing from the JSON leaves its property null
 * despite the non-null type.
 */
data class StaticStrings(
    val childId: String,

    @SerializedName("BEFORE_FIRST_CONTROL_TEST")
    val beforeFirstControlTest: String,
    @SerializedName("BEFORE_EVERY_UNCONTROL_TEST")
    val beforeTest: String,
    @SerializedName("BEFORE_CONTROL_TEST")
    val beforeControlTest: String,
    @SerializedName("CONCLUSION_FOR_UNFINISHED_TESTS")
    val unfinishedTestConclusion: String,

    @SerializedName("ADV_HEADING")
    val avdHeading: String,
    @SerializedName("ADV_FOOTER1")
    val avdFooter1: String,
    @SerializedName("ADV_FOOTER2")
    val avdFooter2: String,
    @SerializedName("ADV_FIRST")
    val avdFirst: String,
    @SerializedName("ADV_SECOND")
    val avdSecond: String,
    @SerializedName("ADV_THIRD")
    val avdThird: String,
    @SerializedName("ADV_BUTTON_1")
    val abdButton1: String,
    @SerializedName("ADV_BUTTON_2")
    val abdButton2: String,
    @SerializedName("ADV_BUTTON_3")
    val abdButton3: String,
    @SerializedName("ADV_BUTTON_4")
    val abdButton4: String,
    @SerializedName("PRIVACY_URL")
    val privacyUrl: String,

    @SerializedName("HISTORY_INFO_TRIAL")
    val historyInfoTrial: String,
    @SerializedName("TRIAL_PERIOD_ENDING")
    val trialPeriodEnding: String,
    @SerializedName("PAID_PERIOD_ENDING")
    val paidPeriodEnding: String,
    @SerializedName("TUTORIAL_FIRST_PAGE")
    val tutorialFirstPage: String,
    @SerializedName("TUTORIAL_SECOND_PAGE")
    val tutorialSecondPage: String,
    @SerializedName("TUTORIAL_THIRD_PAGE")
    val tutorialThirdPage: String,
    @SerializedName("MAIN_DEMO")
    val mainDemo: String,
    @SerializedName("MAIN_OVER")
    val mainOver: String,
    @SerializedName("SETTING_DOB")
    val settingDob: String
)
