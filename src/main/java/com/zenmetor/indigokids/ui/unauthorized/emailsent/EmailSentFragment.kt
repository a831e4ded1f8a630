/*
 * Inflates a confirmation layout whose one button navigates to the login destination. The button
 * getter reads fragmentView, so onCreateView must assign it before onViewCreated wires the click.
 */
package com.zenmetor.indigokids.ui.unauthorized.emailsent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.NavOptions
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController

const val TAG = "EmailSentFragment"

class EmailSentFragment : BaseFragment() {

    /**
     * Looked up on each access; reading it before onCreateView throws because fragmentView is
     * lateinit.
     */
    private val btnEnter: Button get() = fragmentView.findViewById(R.id.btnEnter)

    lateinit var fragmentView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_email_sent, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btnEnter.setOnClickListener {
            openLoginFragment()
        }
    }

    fun openLoginFragment() {
        // Popping up to and including login_fragment first leaves one login entry, so Back cannot
        // return here.
        findNavController().navigate(
            R.id.action_login_fragment,
            null,
            NavOptions.Builder()
                .setPopUpTo(R.id.login_fragment, true)
                .build()
        )
    }
}
