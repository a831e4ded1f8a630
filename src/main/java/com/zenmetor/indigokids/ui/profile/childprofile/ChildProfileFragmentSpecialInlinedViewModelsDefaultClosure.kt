package com.zenmetor.indigokids.ui.profile.childprofile

import androidx.fragment.app.Fragment

class ChildProfileFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
