/*
 * Computes an age from a yyyy-MM-dd birth date as years, months and days, and formats it with
 * plural resources. It also builds that date string from a wheel picker and classifies a picked
 * date. calcDateDifference writes the three fields that getAgeString then formats, so it must run
 * first. All parsing uses an English-locale SimpleDateFormat with the same pattern the picker
 * output follows.
 */
package com.zenmetor.indigokids.utils

import android.content.Context
import android.util.Log
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.utils.datepicker.WheelDatePicker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateCalculator {

    /**
     * These fields hold only the latest calculation, so one instance holds one result at a time.
     */
    private var days: Int = 0
    private var months: Int = 0
    private var years: Int = 0

    /**
     * If parsing fails, the input string is returned unchanged. Zero parts become empty strings,
     * so the result can end with a space, or be empty when the birth date is today.
     */
    fun getAgeString(context: Context, birthDateString: String): String {
        var result = birthDateString
        try {
            calcDateDifference(birthDateString)
            val yearString =
                if (years != 0) context.resources.getQuantityString(R.plurals.years, years, years) else ""
            val monthString = if (months != 0) context.resources.getQuantityString(
                R.plurals.months,
                months,
                months
            ) else ""
            val dayString =
                if (days != 0) context.resources.getQuantityString(R.plurals.days, days, days) else ""

            // With at least one year the days are dropped, and with at least one month the years
            // are zero, so at most two units are shown.
            result = when {
                years > 0 -> "$yearString $monthString"
                months > 0 -> "$monthString $dayString"
                else -> dayString
            }
        } catch (error: ParseException) {
            Log.e("TAG", "DateCalculator.getAgeString() error: ${error.message}")
        }
        return result
    }

    @Throws(ParseException::class)
    private fun calcDateDifference(birthDateString: String) {
        val c1 = Calendar.getInstance()
        val c2 = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        val birthDate = sdf.parse(birthDateString)
        val currentDate = Date()
        currentDate.time = System.currentTimeMillis()

        c1.time = birthDate
        c2.time = currentDate

        // If the birth day-of-month is past today's, a month is borrowed using the length of the
        // birth month. For birth 2020-03-25 and today 2024-02-10: addMonth = 31, days = 10 + 31 -
        // 25 = 16, and one month is carried.
        var addMonth = if (c1.get(Calendar.DAY_OF_MONTH) > c2.get(Calendar.DAY_OF_MONTH)) {
            c1.getActualMaximum(Calendar.DAY_OF_MONTH)
        } else 0

        var addYear = 0
        if (addMonth != 0) {
            days = (c2.get(Calendar.DAY_OF_MONTH) + addMonth) - c1.get(Calendar.DAY_OF_MONTH)
            addMonth = 1
        } else {
            days = c2.get(Calendar.DAY_OF_MONTH) - c1.get(Calendar.DAY_OF_MONTH)
        }
        // Calendar months are zero-based. Continuing the example: March(2) + 1 = 3 > February(1),
        // so months = 1 + 12 - 3 = 10 and one year is carried, giving years = 2024 - 2021 = 3.
        if (c1.get(Calendar.MONTH) + addMonth > c2.get(Calendar.MONTH)) {
            months = (c2.get(Calendar.MONTH) + 12) - (c1.get(Calendar.MONTH) + addMonth)
            addYear = 1
        } else {
            months = c2.get(Calendar.MONTH) - (c1.get(Calendar.MONTH) + addMonth)
        }
        years = c2.get(Calendar.YEAR) - (c1.get(Calendar.YEAR) + addYear)
    }

    companion object {

        /**
         * Zero-pads month and day so the result matches the yyyy-MM-dd pattern parsed elsewhere;
         * year 2021, month 3, day 7 gives "2021-03-07".
         */
        fun getDateFromPicker(datePicker: WheelDatePicker): String {
            val month =
                if (datePicker.currentMonth < 10) "0" + datePicker.currentMonth.toString() else datePicker.currentMonth.toString()
            val day =
                if (datePicker.currentDay < 10) "0" + datePicker.currentDay.toString() else datePicker.currentDay.toString()
            return datePicker.currentYear.toString() + "-" + month + "-" + day
        }

        /**
         * 0 - error
         * 1 - Date is correct
         * 2 - Date is more than 5 years ago
         */
        fun isCorrectDateInPicker(pickerDate: String): Int {
            // This stays 0 when parsing fails, so a parse error and a future date return the same
            // code.
            var result = 0
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val birthDate = sdf.parse(pickerDate)

                val currentDate = Date()
                val diff = currentDate.time - birthDate.time
                result = when {
                    diff >= 0 -> {
                        when {
                            // 157766400000 ms is exactly 1826 days, five 365-day years plus one
                            // day; a birth date at least that far back yields 2.
                            currentDate.time - birthDate.time >= 157766400000L -> 2
                            else -> 1
                        }
                    }
                    else -> 0
                }
            } catch (error: ParseException) {
                Log.e("TAG", "DateCalculator parse error: ${error.message}")
            }
            return result
        }
    }
}
