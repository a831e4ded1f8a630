package com.zenmetor.indigokids.data.repositories

import kotlinx.coroutines.CoroutineScope

internal class GeneralRepositoryGetSubscriptionIdsClosure1x1(
    private val onGetSubscriptionIds: (Map<String, String>?) -> Unit,
    private val subscriptionIds: Map<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onGetSubscriptionIds(subscriptionIds)
    }
}
