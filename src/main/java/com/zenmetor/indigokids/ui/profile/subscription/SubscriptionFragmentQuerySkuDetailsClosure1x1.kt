package com.zenmetor.indigokids.ui.profile.subscription

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope

// Launches the purchase flow for the first queried subscription.
internal class SubscriptionFragmentQuerySkuDetailsClosure1x1(
    private val skuDetailsList: List<SkuDetails>,
    private val fragment: SubscriptionFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetailsList[0])
            .build()
        fragment.billingClient.launchBillingFlow(fragment.requireActivity(), flowParams)
    }
}
