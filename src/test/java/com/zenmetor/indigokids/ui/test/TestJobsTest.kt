/*
 * Robolectric tests of taking a control test and of the instruction screen's network error. A test
 * moves from instructions through a question pager, a check step, a request for more answers and a
 * conclusion, then reads the child's saved state from the app's database. openProfile and openTest
 * bring the app to the pager. answer taps an answer on the page in view and waits for the pager to
 * move on or for the app to leave it. check lets the timed check screen run out. Each test sets
 * authorization before anything calls state.
 */
package com.zenmetor.indigokids.ui.test

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.ui.AppTest
import com.zenmetor.indigokids.ui.dialogs.DescriptionDialog
import com.zenmetor.indigokids.ui.statistic.history.HistoryFragment
import com.zenmetor.indigokids.ui.profile.childprofile.ChildProfileFragment
import com.zenmetor.indigokids.ui.test.check.TestCheckFragment
import com.zenmetor.indigokids.ui.test.conclusion.TestConclusionFragment
import com.zenmetor.indigokids.ui.test.instructions.TestInstructionsFragment
import com.zenmetor.indigokids.ui.test.needmore.NeedMoreAnswersFragment
import com.zenmetor.indigokids.ui.test.test.TestFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class TestJobsTest : AppTest() {

    private fun openProfile() {
        startApp()
        // Before any test the profile offers plan, the label openOnlyChild is given here.
        openOnlyChild(R.string.plan)
    }

    private fun openTest(): ViewPager {
        click(R.id.testRelativeLayout)
        waitForScreen<TestInstructionsFragment>()
        // The instruction text loads after the screen appears, so the start button is pressed only
        // once it is filled in.
        waitFor { view<TextView>(R.id.instructionText).text.isNotEmpty() }
        click(R.id.startTestBtn)
        waitForScreen<TestFragment>()
        val pager = view<ViewPager>(R.id.questionsViewPager)
        waitFor { pager.adapter!!.count > 0 }
        return pager
    }

    /** Answers the question on show, the way a user taps it. */
    private fun answer(pager: ViewPager, answer: Int) {
        // The label to look for; for example, current item 1 of 5 questions gives "2 / 5".
        val number = "${pager.currentItem + 1} / ${pager.adapter!!.count}"
        // The pager keeps neighbouring pages as child views too, so the page in view is found by
        // its question-number label and not by child position.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.questionsNumber).text == number }
        page.findViewById<View>(answer).performClick()
        // With "2 / 5" the number before the slash is 2; the wait ends once the pager shows
        // another number, or once the last answer has taken the app off the test screen.
        waitFor { pager.currentItem + 1 != number.substringBefore(" /").toInt() || screen !is TestFragment }
    }

    private fun check() {
        waitForScreen<TestCheckFragment>()
        // Moves the main looper's clock 5 s ahead so the check screen's delayed work runs and it
        // hands over to the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /**
     * Set at the start of each test; state() throws if it is called first.
     */
    private lateinit var authorization: String

    private fun state(): ChildTestState {
        val childId = firstChildId(authorization)
        // Builds the database, then reads the child's test state on the IO dispatcher, blocking
        // until it returns.
        return runBlocking(Dispatchers.IO) { AppDatabase.buildDatabase(app).childDao().getChildTestStateValue(childId) }
    }

    @Test
    fun takingAControlTestAsksMoreThenConcludesAndUpdatesTheState() {
        authorization = storedSession(paid = true, "Anna")
        openProfile()
        assertEquals(app.getString(R.string.plan), view<TextView>(R.id.startTestTextView).text)
        click(R.id.testRelativeLayout)
        waitForScreen<TestInstructionsFragment>()
        // Before any control test the instructions speak of the first control test and the title
        // says control test; after the conclusion both change, as checked at the end.
        waitFor { view<TextView>(R.id.instructionText).text.startsWith("The first control test") }
        assertEquals(app.getString(R.string.control_test), view<TextView>(R.id.toolbarTitle).text)
        // Leaving the instructions starts nothing and returns to the profile.
        activity.onBackPressed()
        waitForScreen<ChildProfileFragment>()

        val pager = openTest()
        assertEquals(5, pager.adapter!!.count)
        answer(pager, R.id.answer_sometimes)
        answer(pager, R.id.answer_yes)
        // back to the profile and again: the answered questions are not asked again
        activity.onBackPressed()
        waitForScreen<ChildProfileFragment>()
        val again = openTest()
        // Two of the five questions were answered before leaving, so the reopened test asks only
        // the remaining three.
        waitFor { again.adapter!!.count == 3 }
        repeat(2) { answer(again, R.id.answer_yes) }
        answer(again, R.id.answer_no)
        check()

        // After all five answers the check asks for more, and continuing offers exactly one extra
        // question.
        waitForScreen<NeedMoreAnswersFragment>()
        waitFor { view<TextView>(R.id.attentionText).text == "The test is not finished yet." }
        click(R.id.continueTestBtn)
        waitForScreen<TestFragment>()
        val more = view<ViewPager>(R.id.questionsViewPager)
        waitFor { more.adapter!!.count == 1 }
        answer(more, R.id.answer_yes)
        check()

        waitForScreen<TestConclusionFragment>()
        waitFor { view<TextView>(R.id.testConclusion).text.toString() == "To practise: Cognition. Your plan of exercises is ready." }
        click(R.id.finishTestBtn)
        waitForScreen<ChildProfileFragment>()
        waitFor { view<TextView>(R.id.startTestTextView).text == app.getString(R.string.pass_test) }
        // Finishing the conclusion stores both the last and the next control date for the child.
        assertNotNull(state().lastControlDate)
        assertNotNull(state().nextControlDate)

        click(R.id.testRelativeLayout)
        waitForScreen<TestInstructionsFragment>()
        waitFor { view<TextView>(R.id.instructionText).text.startsWith("This test checks") }
        assertEquals(app.getString(R.string.test), view<TextView>(R.id.toolbarTitle).text)

        // the conclusion again, later: from the history's info icon
        activity.onBackPressed()
        waitForScreen<ChildProfileFragment>()
        click(R.id.historyRelativeLayout)
        waitForScreen<HistoryFragment>()
        val legend = view<ViewPager>(R.id.legend)
        waitFor { legend.childCount > 0 }
        // Only one test exists, so the first child of the legend pager is its page.
        legend.getChildAt(0).findViewById<View>(R.id.info).performClick()
        waitFor {
            // The same conclusion is kept with its activities tag intact, while the conclusion
            // screen showed the tag as plain text.
            screen.childFragmentManager.fragments.filterIsInstance<DescriptionDialog>().single().dialog!!
                .findViewById<TextView>(R.id.text).text == "To practise: Cognition. Your plan of <activities:exercises> is ready."
        }
    }

    @Test
    fun instructionsWithoutTheStaticTextsReportANetworkError() {
        authorization = storedSession(paid = true, "Anna")
        openProfile()
        // After the profile has loaded, ConnectivityManager is made to report no active network,
        // so loading the instructions' texts fails.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        click(R.id.testRelativeLayout)
        waitForScreen<TestInstructionsFragment>()
        waitFor { snackbar() == app.getString(R.string.networkError) }
    }
}
