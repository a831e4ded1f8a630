package com.zenmetor.indigokids.data.repositories

import kotlinx.coroutines.CoroutineScope

internal class ChildRepositoryCreateChildClosure1x1(
    private val doOnCreate: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        doOnCreate(true)
    }
}
