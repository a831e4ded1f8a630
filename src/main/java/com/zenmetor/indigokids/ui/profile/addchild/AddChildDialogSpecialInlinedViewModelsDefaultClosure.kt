package com.zenmetor.indigokids.ui.profile.addchild

import androidx.fragment.app.Fragment

class AddChildDialogSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
