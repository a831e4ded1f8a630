/*
 * Shows three NumberPicker wheels (day, month, year) of equal width in a row, starting on today's
 * date. Changing the month or year wheel, or setting year, reruns updateDays. That keeps the day
 * wheel's maximum equal to the chosen month's length. The style properties below are plain fields
 * that nothing in this class reads.
 */
package com.zenmetor.indigokids.utils.datepicker

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/**
 * Day, month and year wheels. The look settings are kept for the wheels' owner; the wheels are
 * the platform's NumberPickers.
 */
class WheelDatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val dayPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val yearPicker = NumberPicker(context)

    var typeface: Typeface? = null
    var visibleItemCount = 5
    var itemTextSize = 0
    var isAtmospheric = false
    var isIndicator = false
    var indicatorColor = 0
    var indicatorSize = 0
    var itemTextColor = 0
    var selectedItemTextColor = 0
    /**
     * The setter pushes the value to all three wheels. The initial true is only stored and is not
     * applied to the wheels.
     */
    var isCyclic = true
        set(value) {
            field = value
            listOf(dayPicker, monthPicker, yearPicker).forEach { it.wrapSelectorWheel = value }
        }

    /**
     * After the year changes, the day limit is recomputed. A leap year can change February from 28
     * to 29 days.
     */
    var year: Int
        get() = yearPicker.value
        set(value) {
            yearPicker.value = value
            updateDays()
        }

    val currentYear: Int get() = yearPicker.value
    /**
     * The month is 1-based (1 to 12), unlike Calendar.MONTH.
     */
    val currentMonth: Int get() = monthPicker.value
    val currentDay: Int get() = dayPicker.value

    /**
     * Each wheel's bounds are set before its value, because NumberPicker keeps a value inside
     * min..max. updateDays must run before the day is set, or today's day would be held to the day
     * wheel's earlier maximum.
     */
    init {
        val today = Calendar.getInstance()
        // The year wheel spans the current year and the ten before it, which is eleven values.
        yearPicker.minValue = today[Calendar.YEAR] - 10
        yearPicker.maxValue = today[Calendar.YEAR]
        yearPicker.value = today[Calendar.YEAR]
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        // Calendar.MONTH counts from 0, so 1 is added to match the 1 to 12 wheel.
        monthPicker.value = today[Calendar.MONTH] + 1
        dayPicker.minValue = 1
        updateDays()
        dayPicker.value = today[Calendar.DAY_OF_MONTH]
        monthPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
        yearPicker.setOnValueChangedListener { _, _, _ -> updateDays() }
        listOf(dayPicker, monthPicker, yearPicker).forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    /**
     * Builds day 1 of the chosen year and month and takes that month's actual length, for example
     * 29 for February in a leap year. clear() drops the time fields, and the month is lowered by 1
     * for Calendar. NumberPicker lowers the current day if it now exceeds the new maximum.
     */
    private fun updateDays() {
        val month = Calendar.getInstance().apply {
            clear()
            set(yearPicker.value, monthPicker.value - 1, 1)
        }
        dayPicker.maxValue = month.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
