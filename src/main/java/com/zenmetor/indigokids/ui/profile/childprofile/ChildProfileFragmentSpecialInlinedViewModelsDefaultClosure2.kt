package com.zenmetor.indigokids.ui.profile.childprofile

import androidx.lifecycle.ViewModelStoreOwner

class ChildProfileFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
