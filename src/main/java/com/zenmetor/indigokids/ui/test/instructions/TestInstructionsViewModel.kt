/*
 * Exposes a single LiveData that the instructions screen reads to get the child's test state
 * together with static strings. The view model loads nothing by itself; init must be called with a
 * context, a lifecycle owner and a child id before testInstructionView emits anything.
 */
package com.zenmetor.indigokids.ui.test.instructions

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmetor.indigokids.data.repositories.ChildRepository
import com.zenmetor.indigokids.data.repositories.GeneralRepository
import javax.inject.Inject

class TestInstructionsViewModel @Inject constructor(
    private val childRepository: ChildRepository,
    private val generalRepository: GeneralRepository
) : ViewModel() {

    val testInstructionView = MutableLiveData<TestInstructionView>()

    fun init(context: Context, lifecycleOwner: LifecycleOwner, childId: String) {
        // Each emission of the child's test state starts a new static-strings request, and the
        // result of that request decides the next value. A null strings result yields a view with
        // error 1 and no state; otherwise the view carries both the state and the strings.
        childRepository.getChildTestState(childId).observe(lifecycleOwner, { state ->
            generalRepository.getStaticStrings(context) { strings ->
                if (strings == null) {
                    testInstructionView.value = TestInstructionView(error = 1)
                } else {
                    testInstructionView.value = TestInstructionView(childTestState = state, staticStrings = strings)
                }

            }
        })
    }
}
