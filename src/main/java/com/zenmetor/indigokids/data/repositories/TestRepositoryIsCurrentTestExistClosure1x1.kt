package com.zenmetor.indigokids.data.repositories

import kotlinx.coroutines.CoroutineScope

internal class TestRepositoryIsCurrentTestExistClosure1x1(
    private val doOnExist: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        doOnExist(false)
    }
}
