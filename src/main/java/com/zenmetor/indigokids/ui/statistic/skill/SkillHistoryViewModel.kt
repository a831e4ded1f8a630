/*
 * Loads a skill's history and its static warning text for the history screen from two
 * repositories. init pushes the history into historyView, which the fragment observes.
 * getStaticTexts hands back only the trial history text, or null when the strings or that text are
 * missing.
 */
package com.zenmetor.indigokids.ui.statistic.skill

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import com.zenmetor.indigokids.data.repositories.HistoryRepository
import javax.inject.Inject

class SkillHistoryViewModel @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val generalRepository: GeneralRepository
) : ViewModel() {

    val historyView = MutableLiveData<SkillHistoryView>()

    fun init(childId: String, skillId: String) {
        // historyView.value is set directly, so this callback must arrive on the main thread.
        historyRepository.getSkillHistory(childId, skillId) { skillHistory ->
            historyView.value = SkillHistoryView(skillHistory)
        }
    }

    fun getStaticTexts(context: Context, onGetWarningMessage: (String?) -> Unit) {
        generalRepository.getStaticStrings(context) { staticStrings ->
            onGetWarningMessage(staticStrings?.historyInfoTrial)
        }
    }
}
