package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.entites.ChildTestState
import kotlinx.coroutines.CoroutineScope

internal class ChildRepositoryGetChildTestStateValueClosure1x1(
    private val onGetTestState: (childTestState: ChildTestState) -> Unit,
    private val state: ChildTestState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onGetTestState(state)
    }
}
