/*
 * Drives the sign-up screen by enabling the submit button only while the email and password fields
 * pass SignUpValidator. On click it starts loading and hands all three field values to the view
 * model. Each SignUpView the view model emits stops loading and then shows a mismatch message,
 * shows an error, or navigates to the thanks screen. The view accessors need fragmentView, so they
 * work only after onCreateView has run.
 */
package com.zenmetor.indigokids.ui.unauthorized.signup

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
import androidx.navigation.NavOptions
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.utils.SimpleTextWatcher

const val TAG = "SignUpFragment"

class SignUpFragment : BaseFragment() {
    lateinit var fragmentView: View

    /**
     * The view model is built through the factory the base class supplies.
     */
    private val viewModel: SignUpViewModel by viewModels { viewModelFactory }
    private var isEmailValid = false
    private var isPasswordValid = false

    /**
     * Each of these getters calls findViewById again on every access, and each throws if
     * fragmentView has not been inflated yet.
     */
    private val btnSignUp: Button get() = fragmentView.findViewById<Button>(R.id.btnSignUp)
    private val email: EditText get() = fragmentView.findViewById<EditText>(R.id.email)
    private val password: EditText get() = fragmentView.findViewById<EditText>(R.id.password)
    private val repeatPassword: EditText get() = fragmentView.findViewById<EditText>(R.id.repeatPassword)


    private val toolbarTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentView = inflater.inflate(R.layout.fragment_sign_up, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle, so it stops getting results once the view
        // is destroyed. It is registered before init runs.
        viewModel.signUpView.observe(viewLifecycleOwner, observer)
        viewModel.init(requireActivity())
        initToolbar()
        // The button starts disabled because both flags start false; it turns on only when each
        // watcher has reported a valid value.
        btnSignUp.isEnabled = false


        // Each watcher updates its own flag and then recomputes the button from both flags. A
        // valid email with a five-character password still leaves the button off.
        email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                isEmailValid = SignUpValidator.validate(text.toString(), email)
                btnSignUp.isEnabled = isEmailValid && isPasswordValid
            }
        })
        // The repeat field has no watcher, so it never affects the button; a mismatch is reported
        // back only through isPasswordMismatch.
        password.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                isPasswordValid = SignUpValidator.validate(text.toString(), password)
                btnSignUp.isEnabled = isEmailValid && isPasswordValid
            }
        })

        btnSignUp.setOnClickListener {
            // Loading begins here and ends in the observer, which calls stopLoading on every
            // emission.
            startLoading()
            viewModel.signUp(requireActivity(), email.text.toString(), password.text.toString(), repeatPassword.text.toString())
        }
    }


    private fun initToolbar() {
        toolbarTitle.setText(R.string.sign_up)
        toolbarBackTitle.setText(R.string.sign_in)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Only the first matching branch runs, so a password mismatch hides any error and an error
     * hides success.
     */
    private val observer = Observer<SignUpView> { view ->
        stopLoading()
        if (view.isPasswordMismatch) {
            showSnackbar(getString(R.string.password_mismatch_error))
        }else if (view.error != null) {
            view.error?.let { it -> showSnackbar(it) }
        } else if (view.isSuccessSignUp) {
            findNavController().navigate(R.id.action_sign_up_thanks_fragment)
        }
    }

    /**
     * The pop-up rule removes the back stack up to and including login_fragment before navigating,
     * so an existing login screen is not kept underneath the new one.
     */
    fun openLoginFragment() {
        findNavController().navigate(
            R.id.action_login_fragment,
            null,
            NavOptions.Builder().setPopUpTo(R.id.login_fragment, true).build()
        )
    }

}
