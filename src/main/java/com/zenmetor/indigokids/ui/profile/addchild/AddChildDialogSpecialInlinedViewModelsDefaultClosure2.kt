package com.zenmetor.indigokids.ui.profile.addchild

import androidx.lifecycle.ViewModelStoreOwner

class AddChildDialogSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
