/*
 * Shows the screen that follows registration. Once the view exists it logs a registration event
 * through Analytics, and a tap on the enter button sends the user to the login screen. The button
 * is looked up through the view stored in onCreateView, so that must run first.
 */
package com.zenmetor.indigokids.ui.unauthorized.signupthanks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.NavOptions
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.utils.Analytics

const val TAG = "SignUpThanksFragment"

class SignUpThanksFragment : BaseFragment() {

    lateinit var fragmentView: View
    /**
     * This getter calls findViewById on fragmentView at every access. Reading it before
     * onCreateView assigns fragmentView throws an uninitialized-property exception.
     */
    private val btnEnter: Button get() = fragmentView.findViewById<Button>(R.id.btnEnter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_sign_up_thanks, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnEnter.setOnClickListener {
            openLoginFragment()
        }

        // The event is logged on every view creation, so a recreated view logs it again.
        Analytics.logAppsFlyerRegistration(requireContext())
    }

    fun openLoginFragment() {
        // Clears the back stack up to and including any login_fragment entry, then opens login, so
        // Back cannot return to an older login screen.
        findNavController().navigate(
            R.id.action_login_fragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.login_fragment, inclusive = true).build()
        )
    }
}
