package com.zenmetor.indigokids.data.repositories

import kotlinx.coroutines.CoroutineScope

internal class TestRepositoryPostAnswersClosure1x3(
    private val onResponse: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onResponse(false)
    }
}
