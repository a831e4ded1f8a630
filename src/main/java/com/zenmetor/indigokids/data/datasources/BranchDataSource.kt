/*
 * Keeps the user's access branch (FULL, DEMO or INACTIVE), a subscription flag and a timestamp in
 * the "branch_preferences" preferences file, and works out the effective branch each time it is
 * read. The same file name is used by FirebaseEventsHelper, so both share one file and clear here
 * also wipes its flags. getBranch does more than read: for a stored DEMO it compares the clock
 * with the saved timestamp and may write a new one.
 */
package com.zenmetor.indigokids.data.datasources

import android.content.Context

private const val PREFERENCES_NAME = "branch_preferences"

private const val BRANCH = "branch"
private const val IS_SUBSCRIPTION_ACTIVE = "is_subscription_active"
private const val TIME_TO_SUBSCRIPTION_AD = "time_to_subscription_ad"

const val FULL = "full"
const val DEMO = "demo"
const val INACTIVE = "inactive"

/**
 * Both windows are in milliseconds so they can be added to System.currentTimeMillis() values:
 * 5,000 and 180,000.
 */
const val FIVE_SECONDS = 5 * 1000L
const val THREE_MIN = 3 * 60 * 1000L

/**
 * Keys for FirebaseEventsHelper's boolean flags, kept at file level so that helper can reach them.
 */
const val FIRST_SUSCRIBE_DISPLAY = "first_suscribe_display"
const val FIRST_SUSCRIBE_SKIP = "first_suscribe_skip"
const val START_CONTROL_TEST = "start_control_test"
const val END_CONTROL_TEST = "end_control_test"
const val OPEN_EXERCISE = "open_exercise"

const val FIRST_TUTORIAL = "first_tutorial"
const val SECOND_TUTORIAL = "second_tutorial"
const val THIRD_TUTORIAL = "third_tutorial"

object BranchDataSource {
    fun saveBranch(context: Context, branch: String) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(BRANCH, branch)
            .apply()
    }

    fun saveSubscriptionState(context: Context, isActive: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(IS_SUBSCRIPTION_ACTIVE, isActive)
            .apply()
    }

    /**
     * Returns false when nothing has been saved yet.
     */
    fun getSubscriptionState(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(IS_SUBSCRIPTION_ACTIVE, false)
    }

    fun getBranch(context: Context): String {
        val preferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A missing branch is treated as DEMO, so a fresh install goes through the timestamp logic
        // below.
        val branch = preferences.getString(BRANCH, null) ?: DEMO

        return when (branch) {
            INACTIVE,
            FULL -> branch

            DEMO -> {
                // Demo users get full access until the stored ad time, then demo for a short window,
                // after which the ad time is pushed forward again.
                val currentTime = System.currentTimeMillis()
                // The timestamp is stored as a string, and a missing one reads as "0". On the
                // first read, now is far past 0 and outside the five-second window, so the else
                // branch stores now plus three minutes and returns DEMO.
                val timeToAd = preferences.getString(TIME_TO_SUBSCRIPTION_AD, null) ?: "0"
                when {
                    currentTime < timeToAd.toLong() -> FULL

                    // With timeToAd = 1,000,000: at 999,000 the result is FULL; at 1,002,000 it is
                    // DEMO; at 1,006,000 it falls to the else branch. A time exactly equal to
                    // timeToAd also falls to the else branch.
                    currentTime > timeToAd.toLong() && currentTime < timeToAd.toLong() + FIVE_SECONDS -> DEMO

                    else -> {
                        // Sets the next switch point 180,000 ms from now, so the following reads
                        // return FULL until then.
                        val updatedTimeToAd = (System.currentTimeMillis() + THREE_MIN).toString()
                        preferences
                            .edit()
                            .putString(TIME_TO_SUBSCRIPTION_AD, updatedTimeToAd)
                            .apply()
                        DEMO
                    }
                }
            }

            else -> preferences.getString(BRANCH, null) ?: DEMO
        }
    }

    /**
     * Removes every key in "branch_preferences", including the event flags written by
     * FirebaseEventsHelper.
     */
    fun clear(context: Context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
