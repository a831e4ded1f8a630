/*
 * Tests TestRepository with ChildRepository around a child's test. It covers the stored test
 * state, starting a test, serving only unanswered questions, and keeping answers in the database
 * until postAnswers sends them. It also checks that the current test and its questions are cleared
 * once the server reports the test finished.
 */
package com.zenmetor.indigokids.data

import com.zenmetor.indigokids.waitFor
import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.data.entites.Question
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.repositories.TestRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestFlowTest : ServerTest() {

    private val childRepository by lazy { ChildRepository(db, api(), api()) }
    private val testRepository by lazy { TestRepository(db, api()) }

    private fun state(childId: String) = read { db.childDao().getChildTestStateValue(childId) as ChildTestState? }

    /**
     * Answers the state GET with testRequested set and no current test, then waits until the row
     * is in the database.
     */
    private fun storeState(childId: String) {
        responses["GET /kids/$childId/state"] =
            """{"testRequested":true,"currentTestId":null,"lastControlDate":"2026-01-02"}"""
        childRepository.getChildTestStateRemote(childId)
        waitFor { state(childId) != null }
    }

    @Test
    fun childTestStateIsStoredUnderTheChildAndReplacedWhenATestStarts() {
        storeState("c1")
        assertEquals("c1", state("c1")!!.childId)
        var exists: Boolean? = null
        // The stored state has no currentTestId, so no current test exists.
        testRepository.isCurrentTestExist("c1") { exists = it }
        waitFor { exists != null }
        assertEquals(false, exists)

        // Starting a test sets currentTestId from the answer, while lastControlDate and
        // testRequested keep the values from the state answer.
        responses["POST /kids/c1/test"] = """{"testId":"t9","isControl":true}"""
        testRepository.startTest("c1")
        waitFor { state("c1")!!.currentTestId == "t9" }
        assertEquals("2026-01-02", state("c1")!!.lastControlDate)
        assertTrue(state("c1")!!.testRequested)
    }

    @Test
    fun onlyUnansweredQuestionsComeBackAndAnswersStayLocal() {
        responses["GET /test/t1"] = """[{"id":1,"text":"a"},{"id":2,"text":"b"},{"id":3,"text":"c"}]"""
        var questions: List<Question>? = null
        testRepository.getNotAnsweredQuestions("c1", "t1") { questions = it }
        waitFor { questions != null }
        // The first call fetches all three questions from the server.
        assertEquals(listOf(1, 2, 3), questions!!.map { it.id })

        var answered = false
        // The answer is kept in the database. The next call returns questions 1 and 3 from there,
        // and the single GET shows that no new request was sent.
        testRepository.postAnswer("c1", "t1", 2, "yes") { answered = true }
        waitFor { answered }
        questions = null
        testRepository.getNotAnsweredQuestions("c1", "t1") { questions = it }
        waitFor { questions != null }
        assertEquals(listOf(1, 3), questions!!.map { it.id })
        assertEquals(1, requests.count { it.startsWith("GET /test/t1") })
        // Questions are stored per test and child, so c2 has none for t1.
        assertTrue(read { db.testDao().getQuestions("t1", "c2") }.isEmpty())
    }

    @Test
    fun unfinishedTestLoadsNewQuestionsAndFinishedTestClearsTheCurrentTest() {
        storeState("c1")
        // Makes t1 the child's current test before its questions are loaded and answered.
        read { db.childDao().updateTestState(state("c1")!!.copy(currentTestId = "t1")) }
        responses["GET /test/t1"] = """[{"id":1,"text":"a"}]"""
        var loaded = false
        testRepository.getNotAnsweredQuestions("c1", "t1") { loaded = true }
        waitFor { loaded }
        var done = false
        testRepository.postAnswer("c1", "t1", 1, "no") { done = true }
        waitFor { done }

        // When the answer is not finished, the repository fetches the next questions: question 4
        // becomes the only unanswered one.
        responses["POST /test/t1"] = """{"finished":false}"""
        responses["GET /test/t1"] = """[{"id":4,"text":"d"}]"""
        var finished: Boolean? = null
        testRepository.postAnswers("c1", "t1") { finished = it }
        waitFor { finished != null }
        assertEquals(false, finished)
        // Stored answers go out as one object mapping each question id to its answer.
        assertTrue(requests.contains("POST /test/t1 {\"1\":\"no\"}"))
        assertEquals(listOf(4), read { db.testDao().getNotAnsweredQuestions("t1", "c1") }.map { it.id })

        // A finished answer clears currentTestId and the test's stored questions and keeps the
        // conclusion, so getTestConclusion sends no request.
        responses["POST /test/t1"] = """{"finished":true,"conclusion":"Well done","nextControlDate":"2027-01-01"}"""
        finished = null
        testRepository.postAnswers("c1", "t1") { finished = it }
        waitFor { finished != null }
        assertEquals(true, finished)
        assertNull(state("c1")!!.currentTestId)
        assertTrue(read { db.testDao().getQuestions("t1", "c1") }.isEmpty())

        var conclusion: String? = null
        testRepository.getTestConclusion("t1") { conclusion = it }
        waitFor { conclusion != null }
        assertEquals("Well done", conclusion)
        assertTrue(requests.none { it.startsWith("GET /test/t1/conclusion") })
    }
}
