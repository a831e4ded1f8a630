package com.zenmetor.indigokids.data.repositories

import com.zenmetor.indigokids.data.requests.SubscriptionRequest
import com.zenmetor.indigokids.data.responces.SubscriptionResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GeneralRepositoryPostSubscriptionsClosure(
    private val sku: String,
    private val purchaseToken: String,
    private val repository: GeneralRepository,
    private val onGetResponse: (SubscriptionResponse?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val resposne = repository.generalApiService.postSubscriptionsAsync(
                SubscriptionRequest("Google", "$sku@$purchaseToken")
            ).await()
            withContext(Dispatchers.Main) {
                onGetResponse(resposne)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onGetResponse(null)
            }
        }
    }
}
