/*
 * Checks how BranchDataSource picks the branch kept in the "branch_preferences" file. Empty
 * preferences read DEMO and schedule the next ad time, and reads before that time give FULL. A
 * saved FULL or INACTIVE holds until clear.
 */
package com.zenmetor.indigokids.data

import android.content.Context
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.datasources.DEMO
import com.zenmetor.indigokids.data.datasources.FULL
import com.zenmetor.indigokids.data.datasources.INACTIVE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BranchDataSourceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = app.getSharedPreferences("branch_preferences", Context.MODE_PRIVATE)

    @Test
    fun demoShowsTheAdBrieflyThenGivesFullAccessUntilTheNextAdTime() {
        // The first read stores the next ad time as a millisecond timestamp string about three
        // minutes ahead; the check allows five seconds either way.
        assertEquals(DEMO, BranchDataSource.getBranch(app))
        val nextAd = preferences.getString("time_to_subscription_ad", null)!!.toLong()
        assertEquals((System.currentTimeMillis() + 3 * 60 * 1000L).toDouble(), nextAd.toDouble(), 5000.0)
        assertEquals(FULL, BranchDataSource.getBranch(app))

        // An ad time one second in the past makes the next read DEMO again.
        preferences.edit().putString("time_to_subscription_ad", (System.currentTimeMillis() - 1000).toString()).apply()
        assertEquals(DEMO, BranchDataSource.getBranch(app))
        // Ten seconds in the past gives DEMO and then FULL, so the DEMO read moved the ad time
        // ahead, as the first read did.
        preferences.edit().putString("time_to_subscription_ad", (System.currentTimeMillis() - 10_000).toString()).apply()
        assertEquals(DEMO, BranchDataSource.getBranch(app))
        assertEquals(FULL, BranchDataSource.getBranch(app))
    }

    @Test
    fun savedFullOrInactiveBranchStandsUntilCleared() {
        BranchDataSource.saveBranch(app, INACTIVE)
        assertEquals(INACTIVE, BranchDataSource.getBranch(app))
        BranchDataSource.saveBranch(app, FULL)
        assertEquals(FULL, BranchDataSource.getBranch(app))
        // Once clear has run, the saved branch is gone and the read starts over at DEMO.
        BranchDataSource.clear(app)
        assertEquals(DEMO, BranchDataSource.getBranch(app))
    }
}
