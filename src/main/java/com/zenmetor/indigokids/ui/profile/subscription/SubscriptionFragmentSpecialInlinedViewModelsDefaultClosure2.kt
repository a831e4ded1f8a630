package com.zenmetor.indigokids.ui.profile.subscription

import androidx.lifecycle.ViewModelStoreOwner

class SubscriptionFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
