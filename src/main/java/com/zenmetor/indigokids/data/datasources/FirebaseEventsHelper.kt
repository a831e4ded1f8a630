/*
 * Stores one-time boolean flags in the same "branch_preferences" file that BranchDataSource uses,
 * under keys declared there. Each flag has a save method that writes the given status with apply()
 * and a get method that returns false when the flag was never written. Because the file is shared,
 * BranchDataSource.clear resets every flag here to false.
 */
package com.zenmetor.indigokids.data.datasources

import android.content.Context

private const val PREFERENCES_NAME = "branch_preferences"

object FirebaseEventsHelper {

    /**
     * Writes FIRST_SUSCRIBE_DISPLAY. apply() queues the disk write, so a read right after sees the
     * new value from memory.
     */
    fun saveFirstSubscribeEvent(context: Context, status: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(FIRST_SUSCRIBE_DISPLAY, status)
            .apply()
    }

    /**
     * Returns false until saveFirstSubscribeEvent has stored true, and false again after
     * BranchDataSource.clear.
     */
    fun getFirstSubscribeEvent(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(FIRST_SUSCRIBE_DISPLAY, false)
    }

    /**
     * Writes the FIRST_SUSCRIBE_SKIP flag in the same shared file.
     */
    fun saveFirstSubscribeSkipEvent(context: Context, status: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(FIRST_SUSCRIBE_SKIP, status)
            .apply()
    }

    /**
     * Returns false when no value has been written.
     */
    fun getFirstSubscribeSkipEvent(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(FIRST_SUSCRIBE_SKIP, false)
    }

    /**
     * Writes START_CONTROL_TEST. It is kept separate from END_CONTROL_TEST, so the two flags can
     * be set in any order.
     */
    fun saveStartControlTest(context: Context, status: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(START_CONTROL_TEST, status)
            .apply()
    }

    /**
     * Returns false when the start flag has never been saved.
     */
    fun getStartControlTest(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(START_CONTROL_TEST, false)
    }

    /**
     * Writes END_CONTROL_TEST with the given status.
     */
    fun saveEndControlTest(context: Context, status: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(END_CONTROL_TEST, status)
            .apply()
    }

    fun getEndControlTest(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(END_CONTROL_TEST, false)
    }

    /**
     * Writes OPEN_EXERCISE, one boolean for all exercises and not one per exercise.
     */
    fun saveOpenExercise(context: Context, status: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(OPEN_EXERCISE, status)
            .apply()
    }

    fun getOpenExercise(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(OPEN_EXERCISE, false)
    }

    /**
     * The three tutorial flags use three separate keys, FIRST_TUTORIAL, SECOND_TUTORIAL and
     * THIRD_TUTORIAL, each stored and read on its own.
     */
    fun saveOpenTutorialFirst(context: Context, status: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(FIRST_TUTORIAL, status)
            .apply()
    }

    /**
     * Returns false until true has been saved for the first tutorial.
     */
    fun getOpenTutorialFirst(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(FIRST_TUTORIAL, false)
    }

    fun saveOpenTutorialSecond(context: Context, status: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(SECOND_TUTORIAL, status)
            .apply()
    }

    /**
     * Returns false until true has been saved for the second tutorial.
     */
    fun getOpenTutorialSecond(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(SECOND_TUTORIAL, false)
    }

    fun saveOpenTutorialThird(context: Context, status: Boolean) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(THIRD_TUTORIAL, status)
            .apply()
    }

    /**
     * Returns false until true has been saved for the third tutorial.
     */
    fun getOpenTutorialThird(context: Context): Boolean {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(THIRD_TUTORIAL, false)
    }
}
