package com.zenmetor.indigokids.ui.profile.subscription

import androidx.fragment.app.Fragment

class SubscriptionFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
