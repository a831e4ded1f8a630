package com.zenmetor.indigokids.ui.profile.subscription

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionFragmentQuerySkuDetailsForPricesClosure1x1 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("TAG", "querySkuDetailsAsync error")
    }
}
