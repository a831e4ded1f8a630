/*
 * Robolectric tests of the history screen and of one skill's history chart. Each test first takes
 * tests through session, then starts the app and reaches the history with openHistory. There a
 * legend ViewPager holds one page per test, newest first, and a charts pager follows it. page
 * turns the legend and returns the page in view; rows, radar and dialogTexts read that page's
 * rows, the radar chart and the open DescriptionDialog. Paid and unpaid accounts differ in which
 * rows are locked and where a locked row leads.
 */
package com.zenmetor.indigokids.ui.statistic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.RadarChart
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.AppTest
import com.zenmetor.indigokids.ui.dialogs.DescriptionDialog
import com.zenmetor.indigokids.ui.profile.subscription.SubscriptionFragment
import com.zenmetor.indigokids.ui.statistic.history.HistoryFragment
import com.zenmetor.indigokids.ui.statistic.skill.SkillHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest : AppTest() {

    /** A screen tall enough for a legend page's five rows. */
    @Before
    fun tallScreen() = RuntimeEnvironment.setQualifiers("h1000dp")

    /** Tests taken on the backend stand-in, each answering every question with one answer. */
    private fun session(paid: Boolean, vararg answers: String): String {
        // The child is named Anna, and its id is used to record every test below.
        val authorization = storedSession(paid, "Anna")
        val kid = firstChildId(authorization)
        // Tests are taken in argument order, so the last answer string is the newest test and
        // becomes legend page 0.
        answers.forEach { takeTest(authorization, kid, it) }
        return authorization
    }

    private fun openHistory(): ViewPager {
        // pass_test is the label the profile shows once a control test has been taken, which is
        // true for every session here.
        openOnlyChild(R.string.pass_test)
        click(R.id.historyRelativeLayout)
        waitForScreen<HistoryFragment>()
        val legend = view<ViewPager>(R.id.legend)
        // Both conditions are needed: the adapter may already count pages before any page view is
        // laid out, and page() searches the child views.
        waitFor { legend.adapter!!.count > 0 && legend.childCount > 0 }
        // the screen selects the newest test a moment after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return legend
    }

    /**
     * Jumps without animation, then returns the child whose left edge equals scrollX; for example,
     * page 1 of a 1080 px wide pager sits at left 1080 once scrollX is 1080. single() fails if no
     * child or more than one child lines up.
     */
    private fun page(legend: ViewPager, position: Int): View {
        legend.setCurrentItem(position, false)
        waitFor { legend.currentItem == position }
        return (0 until legend.childCount).map { legend.getChildAt(it) }
            .single { it.left == legend.scrollX }
    }

    /**
     * Counts only the row views the list has laid out, not its adapter's items, which is why the
     * tall screen is set before each test.
     */
    private fun rows(page: View) = page.findViewById<RecyclerView>(R.id.legend_body).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * The radar chart is taken from the first child view of the charts pager.
     */
    private fun radar() = (view<ViewPager>(R.id.charts).getChildAt(0) as ViewGroup).findViewById<RadarChart>(R.id.chart)

    private fun dialogTexts(): List<String> {
        // The newest DescriptionDialog among the screen's child fragments; dialog!! fails until
        // its dialog exists.
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<DescriptionDialog>().last().dialog!!
        return listOf(R.id.caption, R.id.text).map { dialog.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun historyShowsOnePagePerTestNewestFirstAndTheChartsFollowTheLegend() {
        session(paid = true, "yes", "no")
        startApp()
        val legend = openHistory()
        assertEquals(2, legend.adapter!!.count)
        val newest = page(legend, 0)
        // The date line ends with the child's age, trailing space included.
        assertTrue(newest.findViewById<TextView>(R.id.date).text.endsWith("- 1 y "))
        waitFor { rows(newest).size == 5 }
        // The newest test answered every question with no, so the first radar entry is 0; the
        // older all-yes test below gives 100.
        waitFor { radar().data.getDataSetByIndex(0).getEntryForIndex(0).y == 0f }

        page(legend, 1)
        waitFor { radar().data.getDataSetByIndex(0).getEntryForIndex(0).y == 100f }

        // In the chart class, highlightValue(2f, 0) selects entry 2 of data set 0 and reports it
        // to the screen's listener, which opens that skill's description.
        radar().highlightValue(2f, 0)
        waitFor { dialogTexts().firstOrNull() == "Communication" }
        assertEquals("Communication covers listening, gestures and speech.", dialogTexts()[1])

        // The info icon on a legend page opens a description of that test; the expected text still
        // contains the raw activities tag.
        page(legend, 1).findViewById<View>(R.id.info).performClick()
        waitFor { dialogTexts()[1] == "Every skill is on target. Keep playing the <activities:exercises> you like." }
        // the open dialog outlives a rotation
        recreate()
        waitFor { dialogTexts()[1] == "Every skill is on target. Keep playing the <activities:exercises> you like." }
    }

    @Test
    fun anUnpaidAccountSeesTheTwoNewestTestsAndItsAvailableSkills() {
        // Three tests, so the unpaid account still gets three legend pages.
        session(paid = false, "yes", "yes", "no")
        startApp()
        // An unpaid session opens on the subscription screen, and skip leads to the children list
        // before the history.
        waitForScreen<SubscriptionFragment>()
        click(R.id.toolbarRightTitle)
        val legend = openHistory()
        assertEquals(3, legend.adapter!!.count)
        val newest = page(legend, 0)
        waitFor { rows(newest).size == 5 }
        // A row counts as locked when its image background is not a VectorDrawableCompat; on the
        // newest page only the first two skills are open.
        fun locked(row: View) = row.findViewById<ImageView>(R.id.item_image).background !is VectorDrawableCompat
        assertEquals(listOf(false, false, true, true, true), rows(newest).map(::locked))

        val oldest = page(legend, 2)
        waitFor { rows(oldest).size == 5 }
        // Every row of the oldest test is locked, and its radar chart shows a lock image; tapping
        // a locked row leads to the subscription screen.
        assertTrue(rows(oldest).all(::locked))
        waitFor { (view<ViewPager>(R.id.charts).getChildAt(0) as ViewGroup).findViewById<View>(R.id.imageLockChartWeb).isShown }
        rows(oldest)[0].performClick()
        waitForScreen<SubscriptionFragment>()
    }

    @Test
    fun skillHistoryPlotsEachTestAgainstTheTargetWithOneLabelPerAge() {
        session(paid = true, "yes", "no", "yes")
        startApp()
        val legend = openHistory()
        val newest = page(legend, 0)
        waitFor { rows(newest).size == 5 }
        rows(newest)[0].performClick()
        waitForScreen<SkillHistoryFragment>()
        val chart = view<LineChart>(R.id.chart)
        waitFor { chart.data != null }
        // Points run oldest to newest, the reverse of the legend: yes, no, yes gives 100, 0, 100.
        assertEquals(listOf(100f, 0f, 100f), (0 until 3).map { chart.data.getDataSetByIndex(0).getEntryForIndex(it).y })
        // The second data set is a flat 70 at each of the three points.
        assertEquals(listOf(70f, 70f, 70f), (0 until 3).map { chart.data.getDataSetByIndex(1).getEntryForIndex(it).y })
        val labels = (0 until 3).map { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat(), chart.xAxis) }
        // All three tests were taken at the same age, so only the first x value gets a label and
        // the other two are empty.
        assertEquals(listOf(false, true, true), labels.map { it.isEmpty() })

        // after a rotation the kept history and the one fetched again draw the same three points
        recreate()
        val redrawn = view<LineChart>(R.id.chart)
        waitFor { redrawn.data != null }
        // Real time passes first for work off the main thread, then idle() runs what that work
        // posted, so the count is read after any redraw; 3 rather than 6 shows the two sources
        // were not added together.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, redrawn.data.getDataSetByIndex(0).entryCount)
    }

    @Test
    fun skillHistoryOfASingleTestExplainsThatItNeedsTwo() {
        // With one test there is no history to draw, and the screen explains why in a snackbar.
        session(paid = true, "yes")
        startApp()
        val newest = page(openHistory(), 0)
        waitFor { rows(newest).size == 5 }
        rows(newest)[0].performClick()
        waitForScreen<SkillHistoryFragment>()
        waitFor { snackbar() == "History needs at least two tests." }
    }
}
