/*
 * Fetches a test's conclusion from the repository and publishes it as a TestConclusionView through
 * LiveData that the fragment observes.
 */
package com.zenmetor.indigokids.ui.test.conclusion

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.repositories.TestRepository
import javax.inject.Inject

class TestConclusionViewModel @Inject constructor(
    private val testRepository: TestRepository) : ViewModel() {

    val testConclusionView: MutableLiveData<TestConclusionView> = MutableLiveData()

    /**
     * The callback assigns value, which LiveData allows only on the main thread; each result
     * replaces the previous one.
     */
    fun getConclusion(testId: String) {
        testRepository.getTestConclusion(testId) {
            testConclusionView.value = TestConclusionView(it)
        }
    }
}
