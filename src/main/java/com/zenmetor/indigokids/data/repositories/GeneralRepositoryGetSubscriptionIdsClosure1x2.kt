package com.zenmetor.indigokids.data.repositories

import kotlinx.coroutines.CoroutineScope

internal class GeneralRepositoryGetSubscriptionIdsClosure1x2(
    private val onGetSubscriptionIds: (Map<String, String>?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onGetSubscriptionIds(null)
    }
}
