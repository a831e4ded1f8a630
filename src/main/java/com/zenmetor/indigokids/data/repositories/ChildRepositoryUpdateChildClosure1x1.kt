package com.zenmetor.indigokids.data.repositories

import kotlinx.coroutines.CoroutineScope

internal class ChildRepositoryUpdateChildClosure1x1(
    private val doOnUpdate: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        doOnUpdate(true)
    }
}
