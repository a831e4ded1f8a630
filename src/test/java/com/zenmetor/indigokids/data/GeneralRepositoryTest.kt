/*
 * Tests GeneralRepository: static texts fetched once are stored and served from the database when
 * the device is offline. An empty database with no answer gives null. Each subscription answer
 * sets the saved branch and the subscription state.
 */
package com.zenmetor.indigokids.data

import com.zenmetor.indigokids.waitFor
import android.content.Context
import android.net.ConnectivityManager
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.datasources.DEMO
import com.zenmetor.indigokids.data.datasources.FULL
import com.zenmetor.indigokids.data.datasources.INACTIVE
import com.zenmetor.indigokids.data.entites.StaticStrings
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.data.responces.SubscriptionStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GeneralRepositoryTest : ServerTest() {

    private val repository by lazy { GeneralRepository(db, api()) }

    /**
     * The flag tells a null answer apart from no answer yet, since the callback may deliver null.
     */
    private fun staticStrings(): StaticStrings? {
        var result: StaticStrings? = null
        var answered = false
        repository.getStaticStrings(app) { result = it; answered = true }
        waitFor { answered }
        return result
    }

    @Test
    fun staticStringsAreCachedForWhenTheDeviceIsOffline() {
        val keys = listOf("BEFORE_FIRST_CONTROL_TEST", "BEFORE_EVERY_UNCONTROL_TEST", "BEFORE_CONTROL_TEST",
            "CONCLUSION_FOR_UNFINISHED_TESTS", "ADV_HEADING", "ADV_FOOTER1", "ADV_FOOTER2", "ADV_FIRST", "ADV_SECOND",
            "ADV_THIRD", "ADV_BUTTON_1", "ADV_BUTTON_2", "ADV_BUTTON_3", "ADV_BUTTON_4", "PRIVACY_URL", "HISTORY_INFO_TRIAL",
            "TRIAL_PERIOD_ENDING", "PAID_PERIOD_ENDING", "TUTORIAL_FIRST_PAGE", "TUTORIAL_SECOND_PAGE", "TUTORIAL_THIRD_PAGE",
            "MAIN_DEMO", "MAIN_OVER", "SETTING_DOB")
        // A JSON object mapping each key to "text of " followed by the key.
        responses["GET /content/text"] = keys.joinToString(",", "{", "}") { "\"$it\":\"text of $it\"" }
        assertEquals("text of ADV_HEADING", staticStrings()!!.avdHeading)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With the active network cleared the device counts as offline. The request count staying
        // at one shows that the second read sent nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        responses.clear()
        assertEquals("text of SETTING_DOB", staticStrings()!!.settingDob)
        assertEquals(1, requests.size)
    }

    @Test
    fun missingStaticStringsGiveNothing() {
        assertNull(staticStrings())
    }

    @Test
    fun subscriptionStatusDecidesTheBranch() {
        // Active gives FULL. Inactive without a store trial gives INACTIVE, and inactive with a
        // store trial available gives DEMO.
        for ((answer, branch) in listOf(
            """{"active":true,"isTrial":false,"isStoreTrialAvailable":false}""" to FULL,
            """{"active":false,"isTrial":false,"isStoreTrialAvailable":false}""" to INACTIVE,
            """{"active":false,"isTrial":false,"isStoreTrialAvailable":true}""" to DEMO
        )) {
            responses["GET /subscriptions?store=Google"] = answer
            var status: SubscriptionStatusResponse? = null
            repository.checkSubscriptionStatusAsync(app) { status = it }
            waitFor { status != null }
            // The stored subscription state follows the answer's active flag.
            assertEquals(status!!.active, BranchDataSource.getSubscriptionState(app))
            assertEquals(branch, app.getSharedPreferences("branch_preferences", Context.MODE_PRIVATE).getString("branch", null))
        }
    }
}
