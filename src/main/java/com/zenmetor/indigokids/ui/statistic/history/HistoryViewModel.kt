/*
 * Shows a child's test history: init starts a remote fetch, then observes the stored history,
 * sorts it newest first, marks only the first two entries as available and posts the result to
 * historyView. The other two methods hand test-conclusion and skill-description lookups to
 * repositories and return their answers through callbacks. historyView stays empty until init has
 * run and the stored history has emitted.
 */
package com.zenmetor.indigokids.ui.statistic.history

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.entites.SkillDescription
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.data.repositories.HistoryRepository
import com.zenmetor.indigokids.data.repositories.TestRepository
import java.text.SimpleDateFormat
import javax.inject.Inject

class HistoryViewModel @Inject constructor (
    private val historyRepository: HistoryRepository,
    private val testRepository: TestRepository,
    private val generalRepository: GeneralRepository
): ViewModel() {

    val historyView = MutableLiveData<HistoryView>()


    fun init(lifecycleOwner: LifecycleOwner, childId: String) {
        // The remote request starts first, and the stored history is observed after it, so each
        // later change re-runs the sort and highlight below.
        historyRepository.getHistoryRemote(childId)
        // observing stored History
        historyRepository.getHistoryLD(childId).observe(lifecycleOwner) { history ->
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")

            // sorting history by testDate from the newest to the oldest
            val sortedHistory = history.sortedBy { historyItem ->
                val dateText = historyItem.testDate
                // Each testDate is parsed with the pattern above; asReversed turns the ascending
                // order into newest first, e.g. times t1 < t2 < t3 become [t3, t2, t1].
                dateFormat.parse(dateText) }.asReversed()

            // highlighting the two newest entries
            val highlightedHistory = sortedHistory.map{
                // Only positions 0 and 1 become available: a single entry is available, and an
                // empty history posts an empty list.
                if (sortedHistory.indexOf(it) == 0 || sortedHistory.indexOf(it) == 1)
                    it.copy(isAvailable = true)
                else
                    it.copy(isAvailable = false)
            }
                historyView.value = HistoryView(highlightedHistory)
        }
    }

    /**
     * The conclusion text arrives through the callback.
     */
    fun getTestConclusion(testId: String, onGetTestConclusion: (testConclusions: String) -> Unit) =
        testRepository.getTestConclusion(testId, onGetTestConclusion)

    fun getSkillDescriptions(childId: String, onGetDescriptions: (List<SkillDescription>) -> Unit) =
        generalRepository.getSkillDescriptionsForChild(childId, onGetDescriptions)

}
