package com.zenmetor.indigokids.ui.profile.subscription

import android.util.Log
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionFragmentQuerySkuDetailsClosure1x2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.e("TAG", "querySkuDetailsAsync error")
    }
}
