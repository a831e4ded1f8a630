package com.zenmetor.indigokids.data.repositories

import kotlinx.coroutines.CoroutineScope

internal class TestRepositoryPostAnswerClosure1x1(private val onFinish: () -> Unit) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onFinish()
    }
}
