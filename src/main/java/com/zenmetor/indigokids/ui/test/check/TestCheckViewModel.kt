/*
 * Submits the test answers through the repository and publishes the result as a TestCheckView for
 * the fragment.
 */
package com.zenmetor.indigokids.ui.test.check

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.repositories.TestRepository
import javax.inject.Inject

class TestCheckViewModel @Inject constructor(
    private val testRepository: TestRepository
): ViewModel() {

    val testCheckView = MutableLiveData<TestCheckView>()

    fun init(childId: String, testId: String) {
        testRepository.postAnswers(childId, testId) {
            // Setting value requires this callback to run on the main thread.
            testCheckView.value = TestCheckView(it)
        }
    }
}
