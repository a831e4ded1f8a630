/*
 * Asks the repository for the static strings and publishes the unfinished-test conclusion text to
 * observers through the needMoreAnswersView LiveData.
 */
package com.zenmetor.indigokids.ui.test.needmore

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import javax.inject.Inject

class NeedMoreAnswersViewModel @Inject constructor(
    private val generalRepository: GeneralRepository
):ViewModel() {
    val needMoreAnswersView: MutableLiveData<NeedMoreAnswersView> = MutableLiveData()
    fun getText(context: Context) {
        generalRepository.getStaticStrings(context) { response ->
            if (response == null) {
                needMoreAnswersView.value = NeedMoreAnswersView(null, 1)
            }

            // The safe call means a null response still produces a view, with null text.
            needMoreAnswersView.value = NeedMoreAnswersView(
                response?.unfinishedTestConclusion
            )

        }
    }
}
