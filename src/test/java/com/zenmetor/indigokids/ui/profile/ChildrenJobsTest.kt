/*
 * Runs the children screens under Robolectric against the backend. It covers listing, adding with
 * a photo, the five-child limit, the paywall for unpaid accounts, editing, deleting, a push that
 * opens a profile, and the child profile's route before a control test. Most tests start from a
 * stored session made by AppTest and check both the views and the kids the backend returns. A
 * second route, the photo flow, answers the app's activity requests by hand: first the picker,
 * then the real cropper. One test binds ChildrenViewHolder directly.
 */
package com.zenmetor.indigokids.ui.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.entites.Child
import com.zenmetor.indigokids.ui.AppTest
import com.zenmetor.indigokids.ui.MainActivity
import com.zenmetor.indigokids.ui.profile.addchild.AddChildDialog
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileFragment
import com.zenmetor.indigokids.ui.profile.childrenlist.AdapterChild
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenListFragment
import com.zenmetor.indigokids.ui.profile.childrenlist.ChildrenViewHolder
import com.zenmetor.indigokids.ui.profile.childsettings.ChildSettingsFragment
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionFragment
import com.zenmetor.indigokids.ui.test.instructions.TestInstructionsFragment
import com.zenmetor.indigokids.ui.test.warning.TestWarningFragment
import com.zenmetor.indigokids.ui.unauthorized.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ChildrenJobsTest : AppTest() {

    private fun children() = view<RecyclerView>(R.id.childrenRecycleView)

    /**
     * Waits until the adapter holds count items and the list has rows exactly when count is
     * nonzero; count 0 needs no laid-out row, while count 2 needs two items and at least one row.
     */
    private fun waitForChildren(count: Int) = waitFor { children().adapter!!.itemCount == count && (count == 0) == (children().childCount == 0) }

    private fun card(index: Int) = children().getChildAt(index)

    private fun kids(authorization: String) = JsonParser.parseString(api("GET", "kids", authorization)).asJsonArray

    /**
     * single() fails unless exactly one add-child dialog is present.
     */
    private fun addChildDialog() = activity.supportFragmentManager.fragments.filterIsInstance<AddChildDialog>().single()

    @Test
    fun theListShowsEachChildWithItsAgeAndTheAddButtonFollowsTheCount() {
        storedSession(paid = true, "Anna", "Boris")
        startApp()
        waitForScreen<ChildrenListFragment>()
        waitForChildren(2)
        waitFor { children().childCount == 2 }
        val texts = texts(card(0)) + texts(card(1))
        // The age text ends in a space, as the app shows it.
        assertTrue(texts.containsAll(listOf("Anna", "Boris", "1 year ")))
        // the message flipper tells of the exercises not seen yet (which message shows first depends on which answer came first)
        waitFor { card(0).findViewById<ViewFlipper>(R.id.newExercises).let { messages ->
            (0 until messages.childCount).any { (messages.getChildAt(it) as TextView).text == app.getString(R.string.new_exercises) } } }
        // Once children are listed, the add button shows and the first-child button does not.
        assertTrue(view<View>(R.id.addChildBtn).isShown)
        assertFalse(view<View>(R.id.addFirstChildBtn).isShown)
    }

    @Test
    fun aCardBoundAgainShowsItsMessagesOnce() {
        val card = ChildrenViewHolder(LayoutInflater.from(app).inflate(R.layout.item_child, null))
        val child = AdapterChild(Child("kid", "Anna", "2025-01-01", "female", null), null, hasNewExercises = true)
        card.bind(child)
        val messages = card.itemView.findViewById<ViewFlipper>(R.id.newExercises)
        // The message count after the first bind is the reference that the second bind must not
        // change.
        val once = messages.childCount
        card.bind(child)
        assertEquals(once, messages.childCount)
    }

    @Test
    fun aPushedChildIdOpensThatChildsProfile() {
        val authorization = storedSession(paid = true, "Anna")
        val id = firstChildId(authorization)
        // The child id is passed in the CHILD_ID extra of the starting intent, and setup runs the
        // activity through to resumed.
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("CHILD_ID", id))
            .setup().get()
        waitForScreen<ChildProfileFragment>()
        waitFor { view<TextView>(R.id.childName).text == "Anna" }
    }

    @Test
    fun addingAChildWithAPhotoUploadsBoth() {
        startApp()
        waitForScreen<TutorialFragment>()
        click(R.id.skip)
        waitForScreen<ChildrenListFragment>()
        // the button shows from the start but answers once the list has loaded
        waitFor { view<View>(R.id.addFirstChildBtn).hasOnClickListeners() }
        click(R.id.addFirstChildBtn)
        waitFor { addChildDialog().dialog?.isShowing == true }
        val dialog = addChildDialog().dialog!!
        dialog.findViewById<View>(R.id.maleGenderBtn).performClick()
        dialog.findViewById<EditText>(R.id.childNameEditText).setText("Mark")

        val image = File(app.cacheDir, "camera.png")
        // A blank 40 by 30 PNG in the cache folder is returned as the picked photo.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image)
        dialog.findViewById<View>(R.id.photoButton).performClick()
        // The photo button starts an activity for a result, and the test answers it with the
        // file's URI.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The app then starts the cropper, so the test waits for that second request.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The real CropImageActivity runs on the crop intent, and whatever result it sets is
        // handed back to the app.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        dialog.findViewById<View>(R.id.createBtn).performClick()
        waitForChildren(1)
        assertEquals("Mark", texts(card(0)).first())
        // The temporary token reads the new child from the backend; the gender and a photo URL
        // with content show that both were uploaded.
        val kid = kids(tempToken()!!)[0].asJsonObject
        assertEquals("male", kid["gender"].asString)
        assertTrue(URL(kid["photoUrl"].asString).readBytes().isNotEmpty())
    }

    @Test
    fun fiveChildrenAreTheLimitOfAPaidAccount() {
        storedSession(paid = true, "A", "B", "C", "D", "E")
        startApp()
        waitForScreen<ChildrenListFragment>()
        waitForChildren(5)
        // At five children the add button is hidden, and the toolbar's right icon shows the limit
        // in a snackbar.
        assertFalse(view<View>(R.id.addChildBtn).isShown)
        click(R.id.rightToolbarIcon)
        waitFor { snackbar() == app.getString(R.string.child_limitation) }
    }

    @Test
    fun anUnpaidAccountWithAChildIsAskedToSubscribeForAnother() {
        storedSession(paid = false, "Anna")
        startApp()
        // An unpaid account lands on the paywall, and after leaving it the add button leads back
        // there.
        waitForScreen<SubscriptionFragment>()
        click(R.id.toolbarRightTitle)
        waitForScreen<ChildrenListFragment>()
        waitForChildren(1)
        click(R.id.addChildBtn)
        waitForScreen<SubscriptionFragment>()
    }

    @Test
    fun editingAChildChangesNameAndGenderButShowsTheBirthday() {
        val authorization = storedSession(paid = true, "Anna")
        startApp()
        openOnlyChild(R.string.plan)
        click(R.id.rightToolbarIcon)
        waitForScreen<ChildSettingsFragment>()
        // The edit click is repeated on each check until the dialog shows.
        waitFor { click(R.id.editChildProfile); addChildDialog().dialog?.isShowing == true }
        val dialog = addChildDialog().dialog!!
        // In edit mode the birthday shows as text and the date wheels are hidden.
        assertTrue(dialog.findViewById<TextView>(R.id.birthdayTextView).text.isNotEmpty())
        assertFalse(dialog.findViewById<View>(R.id.datePicker).isShown)
        dialog.findViewById<EditText>(R.id.childNameEditText).setText("Anya")
        dialog.findViewById<View>(R.id.maleGenderBtn).performClick()
        dialog.findViewById<View>(R.id.createBtn).performClick()
        // The name change is awaited on the backend before the gender is read.
        waitFor { kids(authorization)[0].asJsonObject["name"].asString == "Anya" }
        assertEquals("male", kids(authorization)[0].asJsonObject["gender"].asString)

        activity.onBackPressed()
        waitForScreen<ChildProfileFragment>()
        waitFor { view<TextView>(R.id.childName).text == "Anya" }
        // Back on the profile, the toolbar shows the profile title again.
        assertEquals(app.getString(R.string.profile), view<TextView>(R.id.toolbarTitle).text)
    }

    @Test
    fun deletingAChildAsksFirstThenTheListLosesIt() {
        val authorization = storedSession(paid = true, "Anna")
        startApp()
        openOnlyChild(R.string.plan)
        click(R.id.rightToolbarIcon)
        waitForScreen<ChildSettingsFragment>()
        click(R.id.deleteChildBtn)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreen<ChildrenListFragment>()
        waitForChildren(0)
        // The backend lists no kids afterwards.
        assertEquals(0, kids(authorization).size())
    }

    @Test
    fun theProfileShowsTheChildAndItsTilesRouteBeforeTheFirstControlTest() {
        storedSession(paid = true, "Anna")
        startApp()
        openOnlyChild(R.string.plan)
        waitFor { view<TextView>(R.id.childName).text == "Anna" }
        assertEquals("1 year ", view<TextView>(R.id.childAge).text)

        // With no control test done, the exercises tile leads to the warning screen, whose button
        // opens the test instructions.
        click(R.id.exercisesRelativeLayout)
        waitForScreen<TestWarningFragment>()
        assertEquals(app.getString(R.string.exercises_attention_message), view<TextView>(R.id.attentionMessage).text)
        click(R.id.passTestBtn)
        waitForScreen<TestInstructionsFragment>()
    }
}
