/*
 * Coordinates a child's test between the local database and a remote API. Each public method
 * launches its own IO coroutine and delivers results through a callback switched to the main
 * dispatcher. The child's test state holds the current test id: startTest sets it from the server,
 * and postAnswers clears it once the server reports the test finished. Questions are cached per
 * test and child: getNotAnsweredQuestions fills the cache from the server when it is empty,
 * postAnswer records one answer locally, and postAnswers sends the recorded answers, then either
 * stores the next batch or the conclusion. Caught failures are printed and the callback is not
 * invoked.
 */
package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.AppDatabase
import com.zenmetor.indigokids.data.entites.Question
import com.zenmetor.indigokids.data.entites.TestConclusion
import com.zenmetor.indigokids.data.services.TestApiService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestRepository @Inject constructor(private val appDatabase: AppDatabase, private val testApiService: TestApiService) {
    private val testDao = appDatabase.testDao()
    private val childDao = appDatabase.childDao()

    /**
     * Reports true when the child's stored test state carries a current test id and false when it
     * is null.
     */
    fun isCurrentTestExist(childId: String, doOnExist: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val childTestStateValue = childDao.getChildTestStateValue(childId)
            if (childTestStateValue.currentTestId == null) {
                withContext(Dispatchers.Main) {
                    doOnExist(false)
                }
            } else {
                withContext(Dispatchers.Main) {
                    doOnExist(true)
                }
            }
        }
    }

    fun startTest(childId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // No callback follows, so callers learn of the new test only by reading the
                // child's test state again; the state is read after the server reply, and only its
                // current test id is replaced.
                val startTestResponse = testApiService.startTestAsync(childId).await()
                val newChildTestState = childDao.getChildTestStateValue(childId).copy(currentTestId = startTestResponse.testId)
                childDao.updateTestState(newChildTestState)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun getNotAnsweredQuestions(childId: String, testId: String, onGetQuestions: (List<Question>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val questions = testDao.getQuestions(testId, childId)
            // A non-empty cache is treated as already loaded, so only questions still lacking an
            // answer are returned.
            if (questions.isNotEmpty()) {
                val notAnsweredQuestionsValue = testDao.getNotAnsweredQuestions(testId, childId)
                withContext(Dispatchers.Main) {
                    onGetQuestions(notAnsweredQuestionsValue)
                }
            } else {
                try {
                    val remoteQuestions = testApiService.getQuestionsAsync(testId).await().map {
                        // Tagging each question with the test and child ids lets later lookups by
                        // that pair find them.
                        it.copy(testId = testId, childId = childId)
                    }
                    testDao.updateQuestions(remoteQuestions, testId, childId)
                    withContext(Dispatchers.Main) {
                        // The callback receives the whole fetched list, since none of it has been
                        // answered yet.
                        onGetQuestions(remoteQuestions)
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    fun postAnswers(childId: String, testId: String, onResponse: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val questions = testDao.getQuestions(testId, childId)
            try {
                // Only answered questions are sent, keyed by question id as text; ids 3 and 5
                // answered "a" and "b" give {"3": "a", "5": "b"}.
                val answers = mutableMapOf<String, String>()
                questions.forEach {
                    val answer = it.answer
                    if (answer != null) {
                        answers[it.id.toString()] = answer
                    }
                }
                val postAnswersResponse = testApiService.postAnswersAsync(testId, answers).await()
                // The cache is cleared right after a successful post; if the next fetch fails, it
                // stays empty and getNotAnsweredQuestions will fetch again.
                testDao.deleteQuestions(testId, childId)
                if (postAnswersResponse.finished) {
                    // Test is over: clear the current test and store its conclusion
                    childDao.updateTestState(childDao.getChildTestStateValue(childId).copy(currentTestId = null))
                    // A missing conclusion or control date is stored as an empty string.
                    testDao.insertTestConclusion(TestConclusion(testId, postAnswersResponse.conclusion ?: "", postAnswersResponse.nextControlDate ?: ""))
                    withContext(Dispatchers.Main) {
                        onResponse(true)
                    }
                } else {
                    // The test is not finished, so the next batch replaces the cleared questions
                    // and the callback gets false.
                    val remoteQuestions = testApiService.getQuestionsAsync(testId).await().map {
                        it.copy(testId = testId, childId = childId)
                    }
                    testDao.insertQuestions(remoteQuestions)
                    withContext(Dispatchers.Main) {
                        onResponse(false)
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    fun getTestConclusion(testId: String, onGetTestConclusion: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // A stored conclusion is used without a network call; otherwise the fetched one is
            // saved under this test id.
            val testConclusionValue = testDao.getTestConclusionValue(testId)
            if (testConclusionValue != null) {
                withContext(Dispatchers.Main) {
                    onGetTestConclusion(testConclusionValue.conclusion)
                }
            } else {
                try {
                    val remoteTestConclusion = testApiService.getTestConclusionAsync(testId).await()
                    testDao.insertTestConclusion(remoteTestConclusion.copy(testId = testId))
                    withContext(Dispatchers.Main) {
                        onGetTestConclusion(remoteTestConclusion.conclusion)
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    fun postAnswer(childId: String, testId: String, questionId: Int, answer: String, onFinish: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val questions = testDao.getQuestions(testId, childId)
            // first throws if no cached question has this id; that is not caught here, so onFinish
            // would not run.
            val unansweredQuestion = questions.first { it.id == questionId }
            testDao.insertQuestion(unansweredQuestion.copy(answer = answer))
            withContext(Dispatchers.Main) {
                onFinish()
            }
        }
    }
}
