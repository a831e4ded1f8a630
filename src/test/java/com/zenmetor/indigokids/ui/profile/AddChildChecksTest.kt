/*
 * Opens the add-child dialog over the running app and taps create again and again, reading the
 * latest toast each time. The checks are met in turn: gender, then name, then birth date, each
 * failing until the earlier fields are filled. The main looper is idled after showing the dialog
 * and after each click, so the dialog is drawn and the toast posted before it is read.
 */
package com.zenmetor.indigokids.ui.profile

import android.os.Looper
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.AppTest
import com.zenmetor.indigokids.ui.profile.addchild.AddChildDialog
import com.zenmetor.indigokids.utils.datepicker.WheelDatePicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AddChildChecksTest : AppTest() {

    @Test
    fun genderNameAndBirthDateAreCheckedInTurn() {
        startApp()
        val dialog = AddChildDialog()
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.dialog!!.window!!.decorView
        val create = view.findViewById<TextView>(R.id.createBtn)
        fun toastAfterCreate(): String {
            create.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }

        assertEquals(activity.getString(R.string.add_child_error_gender), toastAfterCreate())
        view.findViewById<TextView>(R.id.femaleGenderBtn).performClick()
        assertEquals(activity.getString(R.string.add_child_error_name), toastAfterCreate())
        view.findViewById<EditText>(R.id.childNameEditText).setText("Anna")

        val picker = view.findViewById<WheelDatePicker>(R.id.datePicker)
        // The date picker's first three children are taken as the day, month and year wheels, in
        // that order.
        val (day, month, year) = (0..2).map { picker.getChildAt(it) as NumberPicker }
        val today = Calendar.getInstance()
        // A year six years back is rejected with the age error.
        year.value = today[Calendar.YEAR] - 6
        assertEquals(activity.getString(R.string.add_child_error_age), toastAfterCreate())
        // The wheels are set to 31 December of the current year.
        year.value = today[Calendar.YEAR]
        month.value = 12
        day.value = 31
        // a date in the future, which the wheels offer on every day but the last of the year
        if (today[Calendar.DAY_OF_YEAR] != today.getActualMaximum(Calendar.DAY_OF_YEAR))
            assertEquals(activity.getString(R.string.add_child_error_age), toastAfterCreate())
    }
}
