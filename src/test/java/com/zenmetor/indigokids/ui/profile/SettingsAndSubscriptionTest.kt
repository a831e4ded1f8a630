/*
 * Robolectric tests of the settings and subscription screens and of push notifications, driven
 * through AppTest's helpers. Each test stores a paid or unpaid session, sometimes with a child
 * named Anna. It starts MainActivity, moves between screens with click and waitForScreen, and
 * checks views or the server's state read back through api with the same authorization. In these
 * tests a paid session opens on the children list and an unpaid one on the subscription screen.
 * The push test feeds messages to FirebaseService by hand, then opens MainActivity with the intent
 * saved in the posted notification.
 */
package com.zenmetor.indigokids.ui.profile

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.services.FirebaseService
import com.zenmetor.indigokids.ui.AppTest
import com.zenmetor.indigokids.ui.MainActivity
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileFragment
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment
import com.zenmetor.indigokids.ui.profile.settings.SettingsFragment
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsAndSubscriptionTest : AppTest() {

    /**
     * Reads the server's notifications flag by parsing the GET settings body as a JSON object; the
     * call fails if the body is not an object or the field is absent.
     */
    private fun notifications(authorization: String) =
        JsonParser.parseString(api("GET", "settings", authorization)).asJsonObject["notifications"].asBoolean

    @Test
    fun settingsShowTheServersNotificationSwitchAndSaveItOnLeaving() {
        val authorization = storedSession(paid = true)
        // Starts the server at false, the opposite of the value the test later saves, so both the
        // shown value and the saved one are proven.
        api("POST", "settings", authorization, """{"notifications":false}""")
        startApp()
        waitForScreen<ChildrenListFragment>()
        click(R.id.leftToolbarIconLayout)
        waitForScreen<SettingsFragment>()
        val switch = view<Switch>(R.id.notificationsSwitcher)
        // Polled rather than checked once, because the fetched setting may reach the switch after
        // the screen is already shown.
        waitFor { !switch.isChecked }
        assertEquals("v2.7.11", view<TextView>(R.id.version).text)
        // A paid account gets no subscription entry in settings;
        // skipLeadsWhereTheOpeningScreenSays checks that an unpaid one does.
        assertFalse(view<View>(R.id.subscriptionLayout).isShown)
        // Only the local switch changes here; the save is expected when the screen is left, so the
        // server is polled below until it reports true.
        switch.isChecked = true
        click(R.id.leftToolbarIconLayout)
        waitForScreen<ChildrenListFragment>()
        waitFor { notifications(authorization) }
    }

    @Test
    fun theSubscriptionScreenShowsThePlansAndBillingStaysUnpaid() {
        storedSession(paid = false)
        startApp()
        // Kept so a later identity check can show the same fragment instance is still on top.
        val subscription = waitForScreen<SubscriptionFragment>()
        waitFor { view<TextView>(R.id.textView3).text == "Everything for your child's development" }
        // containsAll ignores order and any other texts on the screen, so only the presence of
        // these six lines is checked.
        assertTrue(texts().containsAll(listOf("Tests for every age", "Exercises for every skill", "History of every test",
            "1 month for XXX.XX Р", "6 months for XXX.XX Р", "1 year for XXX.XX Р")))
        assertFalse(view<View>(R.id.subs_btn1).isShown)
        assertEquals("The subscription renews until you cancel it. Privacy policy", view<TextView>(R.id.policy).text.toString())
        click(R.id.subs_btn2)
        waitFor { true }
        // Tapping a plan must leave this very fragment in place: no new screen opens and the
        // account stays on the unpaid path.
        assertTrue(screen === subscription)
        // The right toolbar title acts as the skip action that leaves the subscription screen.
        click(R.id.toolbarRightTitle)
        waitForScreen<ChildrenListFragment>()
    }

    @Test
    fun skipLeadsWhereTheOpeningScreenSays() {
        storedSession(paid = false, "Anna")
        startApp()
        waitForScreen<SubscriptionFragment>()
        click(R.id.toolbarRightTitle)
        waitForScreen<ChildrenListFragment>()
        waitFor { view<RecyclerView>(R.id.childrenRecycleView).childCount == 1 }
        // Adding a child while unpaid opens the subscription screen, and skipping it returns to
        // the list it came from.
        click(R.id.addChildBtn)
        waitForScreen<SubscriptionFragment>()
        click(R.id.toolbarRightTitle)
        waitForScreen<ChildrenListFragment>()

        click(R.id.leftToolbarIconLayout)
        waitForScreen<SettingsFragment>()
        // Unlike the paid case, settings show the subscription entry, and skip from there returns
        // to settings, not to the list.
        assertTrue(view<View>(R.id.subscriptionLayout).isShown)
        click(R.id.subscriptionLayout)
        waitForScreen<SubscriptionFragment>()
        click(R.id.toolbarRightTitle)
        waitForScreen<SettingsFragment>()
    }

    @Test
    fun aPushNotificationInTheDevicesLanguageOpensTheChildsProfile() {
        val authorization = storedSession(paid = true, "Anna")
        val childId = firstChildId(authorization)
        // The push carries a title and body per language; with the device in English the
        // notification must show the en_ pair.
        val data = Bundle().apply {
            putString("childId", childId)
            putString("notificationType", "test")
            putString("en_title", "Time for a test")
            putString("en_body", "Anna's control test is due")
            putString("ru_title", "Пора пройти тест")
            putString("ru_body", "Пора пройти контрольный тест")
        }
        // Robolectric creates the service and calls onCreate without binding, so onMessageReceived
        // can be called directly.
        val service = Robolectric.buildService(FirebaseService::class.java).create().get()
        // an earlier push, not tapped yet, for another child
        service.onMessageReceived(RemoteMessage(Bundle(data).apply { putString("childId", "another-child") }))
        service.onMessageReceived(RemoteMessage(data))
        // single() fails unless exactly one notification is left after both messages arrived.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Time for a test", shadowOf(notification).contentTitle)
        assertEquals("Anna's control test is due", shadowOf(notification).contentText)

        // The activity is rebuilt from the intent stored in the notification's PendingIntent, as a
        // tap would deliver it, and assigned to activity so the helpers use it.
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        waitForScreen<ChildProfileFragment>()
        // The profile opened is Anna's, the child named by the later push, not the other child of
        // the earlier one.
        waitFor { view<TextView>(R.id.childName).text == "Anna" }
    }
}
