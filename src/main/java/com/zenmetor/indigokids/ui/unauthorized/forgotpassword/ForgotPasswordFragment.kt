/*
 * Collects an email address, passes the trimmed text to the view model's sendEmail, and reacts to
 * the ForgotPasswordView states the view model publishes. A click starts the loading indicator,
 * and every observed state stops it. A success state is reset to defaults and then leads to the
 * email-sent screen, while an error string is shown in a snackbar.
 */
package com.zenmetor.indigokids.ui.unauthorized.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController

const val TAG = "ForgotPasswordFragment"

class ForgotPasswordFragment : BaseFragment() {

    private val viewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }
    /**
     * Each view getter calls findViewById on fragmentView at every access, so all of them work
     * only after onCreateView has assigned it.
     */
    private val etEmail: EditText get() = fragmentView.findViewById(R.id.etEmail)
    private val btnSend: Button get() = fragmentView.findViewById(R.id.btnSend)

    private val toolbarTitle: TextView get() = fragmentView.findViewById(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById(R.id.leftToolbarIconLayout)

    lateinit var fragmentView: View

    private val observer = Observer<ForgotPasswordView> { value ->
        stopLoading()
        when {
            value.isSuccess -> {
                // Replacing the success state with defaults means a later re-observation, such as
                // coming back to this fragment, cannot trigger the navigation again.
                viewModel.forgotPasswordView.value = ForgotPasswordView()
                findNavController().navigate(R.id.action_email_sent_fragment)
            }
            // A state with only isInternetError set matches neither branch, so it just stops
            // loading.
            value.error != null -> {
                showSnackbar(value.error)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_forgot_password, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.forgotPasswordView.observe(viewLifecycleOwner, observer)
        // Prefills the field from the optional email argument passed by the caller.
        etEmail.setText(arguments?.getString("email"))
        initToolbar()

        viewModel.init(requireContext())

        btnSend.setOnClickListener {
            // Loading stays on until the observer receives the next state.
            startLoading()
            viewModel.sendEmail(
                requireActivity(),
                etEmail.text.toString().trim()
            )
        }
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.password_recovery)
        toolbarBackTitle.setText(R.string.sign_in)
        leftToolbarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_back
            )
        )

        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
