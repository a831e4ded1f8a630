/*
 * Loads a child's current test and its unanswered questions. init observes the child's test state.
 * Each emission with a test id stores the ids and the requested flag, then republishes the
 * questions in testView. init also starts a test when none exists. checkQuestions and answer read
 * the stored lateinit ids, so they throw if called before such an emission arrives.
 */
package com.zenmetor.indigokids.ui.test.test

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.repositories.TestRepository
import javax.inject.Inject

class TestViewModel @Inject constructor(
    private val childRepository: ChildRepository,
    private val testRepository: TestRepository
) : ViewModel() {
    private lateinit var childId: String
    lateinit var testId: String
    var testRequested: Boolean = false

    val testView = MutableLiveData<TestView>()

    fun init(lifecycleOwner: LifecycleOwner, childId: String) {
        // States without a current test id are ignored, which leaves the ids unset and testView
        // unchanged.
        childRepository.getChildTestState(childId).observe(lifecycleOwner) { state ->
            state.currentTestId?.let { testId ->
                this.childId = childId
                this.testId = testId

                testRequested = state.testRequested

                testRepository.getNotAnsweredQuestions(childId, testId) {
                    testView.value = TestView(it, state.testRequested)
                }
            }
        }

        testRepository.isCurrentTestExist(childId) {
            if (!it) {
                testRepository.startTest(childId)
            }
        }
    }

    fun checkQuestions() {
        testRepository.getNotAnsweredQuestions(childId, testId) {
            testView.value = TestView(it, testRequested)
        }
    }

    fun answer(questionId: Int, answer: String, onFinish: () -> Unit) {
        testRepository.postAnswer(childId, testId, questionId, answer, onFinish)
    }
}
