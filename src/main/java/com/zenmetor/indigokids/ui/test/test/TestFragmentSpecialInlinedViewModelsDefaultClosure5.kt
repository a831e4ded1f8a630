package com.zenmetor.indigokids.ui.test.test

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TestFragmentSpecialInlinedViewModelsDefaultClosure5(
  private val thisViewModels: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

  // Prefers the owner's default factory, falling back to the fragment's one
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerDelegate.value
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
      ?: thisViewModels.defaultViewModelProviderFactory
  }
}
