/*
 * Tests DateCalculator. getAgeString turns a yyyy-MM-dd birth date into age text measured from
 * today. isCorrectDateInPicker sorts a picker date into 0, 1 or 2. daysAgo builds every date
 * relative to the moment of the run, so the results do not depend on the day the tests run.
 */
package com.zenmetor.indigokids.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DateCalculatorTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Moves today back by amount units of field; a negative amount moves forward, so
     * daysAgo(DAY_OF_YEAR, -1) is tomorrow.
     */
    private fun daysAgo(field: Int, amount: Int): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().apply { add(field, -amount) }.time)

    @Test
    fun ageTextNamesTheTwoLargestUnits() {
        // Whole years are trimmed before comparing, and three months is only checked as a prefix,
        // since the text may go on after the largest unit.
        assertEquals("2 years", DateCalculator().getAgeString(app, daysAgo(Calendar.YEAR, 2)).trim())
        assertTrue(DateCalculator().getAgeString(app, daysAgo(Calendar.MONTH, 3)).startsWith("3 months"))
        assertEquals("10 days", DateCalculator().getAgeString(app, daysAgo(Calendar.DAY_OF_YEAR, 10)))
        assertEquals("1 day", DateCalculator().getAgeString(app, daysAgo(Calendar.DAY_OF_YEAR, 1)))
        // Text that does not parse as a date comes back unchanged.
        assertEquals("not a date", DateCalculator().getAgeString(app, "not a date"))
    }

    @Test
    fun birthDateMustBePastAndUnderFiveYears() {
        // Tomorrow gives 0, one year ago 1, six years ago 2, and a slash-separated date gives 0 as
        // well.
        assertEquals(0, DateCalculator.isCorrectDateInPicker(daysAgo(Calendar.DAY_OF_YEAR, -1)))
        assertEquals(1, DateCalculator.isCorrectDateInPicker(daysAgo(Calendar.YEAR, 1)))
        assertEquals(2, DateCalculator.isCorrectDateInPicker(daysAgo(Calendar.YEAR, 6)))
        assertEquals(0, DateCalculator.isCorrectDateInPicker("2020/01/01"))
    }
}
