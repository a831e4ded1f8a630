/*
 * Signs a user in with email and password. After the layout is inflated, the fragment subscribes
 * to the view model's loginEmailView LiveData, calls init and wires up the buttons. Pressing login
 * shows a loading state and passes the trimmed credentials to the view model. The single observer
 * clears that state and reacts to whichever field of the emitted LoginEmailView is set. A
 * successful login asks the view model to post the Firebase token and check the subscription, and
 * a later emission with isStatusFull set navigates onward according to the stored branch.
 */
package com.zenmetor.indigokids.ui.unauthorized.loginemail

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
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController

const val TAG: String = "LoginEmailFragment"

class LoginEmailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Every view getter below reads it, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentView: View
    private val viewModel: LoginEmailViewModel by viewModels { viewModelFactory }

    // UI Elements

    private val btnForgotPassword: TextView get() =
        fragmentView.findViewById(R.id.btnForgotPassword)
    /**
     * These are computed getters, so each access runs findViewById again on the current
     * fragmentView instead of caching a view.
     */
    private val btnLogin: Button get() =
        fragmentView.findViewById(R.id.btnLogin)
    private val etEmail: EditText get() =
        fragmentView.findViewById(R.id.etEmail)
    private val etPassword: EditText get() =
        fragmentView.findViewById(R.id.etPassword)
    private val toolbarTitle: TextView get() =
        fragmentView.findViewById(R.id.toolbarTitle)
    private val leftToolbarIcon: ImageView get() =
        fragmentView.findViewById(R.id.leftToolbarIcon)

    private val leftToolbarIconLayout: LinearLayout get() =
        fragmentView.findViewById(R.id.leftToolbarIconLayout)

    //OBSERVER

    private val observer = androidx.lifecycle.Observer<LoginEmailView> {
        // Clears the loading state started by the login click, and does so on every emission,
        // including the email prefill.
        stopLoading()
        // Only the first matching branch runs. For example, an emission carrying both email and
        // isFailureLogin fills the field but shows no snackbar.
        when {
            it.email != null -> {
                etEmail.setText(it.email)
            }
            it.isFailureLogin != null -> {
                showSnackbar(it.isFailureLogin)
            }
            // isSuccessLogin is nullable, so only an explicit true matches here; false and null
            // fall through.
            it.isSuccessLogin == true -> {
                viewModel.postFirebaseToken(requireContext())
                viewModel.checkSubscriptionStatus(requireContext())
            }
            it.isStatusFull != null -> {
                // Only the non-null check on isStatusFull matters, not its value. The stored
                // branch picks the destination: "demo" and "inactive" go to the subscription
                // screen and "full" goes to the children list. Any other value navigates nowhere.
                when (BranchDataSource.getBranch(requireContext())) {
                    "demo" -> {
                        findNavController().navigate(
                            R.id.action_subscription_fragment,
                            null,
                            NavOptions.Builder()
                                .setPopUpTo(R.id.subscription_fragment, true)
                                .build()
                        )
                    }
                    "full" -> {
                        findNavController().navigate(
                            R.id.action_children_list_fragment,
                            null,
                            NavOptions.Builder()
                                .setPopUpTo(R.id.children_list_fragment, true)
                                .build()
                        )
                    }
                    "inactive" -> {
                        findNavController().navigate(
                            R.id.action_subscription_fragment,
                            null,
                            NavOptions.Builder()
                                .setPopUpTo(R.id.subscription_fragment, true)
                                .build()
                        )
                    }
                }
            }
        }
    }

    // Create View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        fragmentView = inflater.inflate(R.layout.fragment_login_email, container, false)
        return fragmentView
    }

    // View Created

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribe to ViewModel changes

        viewModel.loginEmailView.observe(viewLifecycleOwner, observer)

        // Call initialisation

        viewModel.init(requireContext())

        // Init TOOLBAR

        initToolbar()

        // Initializations of on click listeners

        btnForgotPassword.setOnClickListener {
            // Passes the raw, untrimmed email text under the key "email" so the next screen can
            // receive it.
            var bundle = bundleOf("email" to etEmail.text.toString())
            findNavController()
                .navigate(R.id.action_forgot_password_fragment, bundle)
        }
        btnLogin.setOnClickListener {
            startLoading()
            viewModel.login(
                requireActivity(),
                etEmail.text.trim().toString(),
                etPassword.text.trim().toString()
            )
        }
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.sign_in)
        leftToolbarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(), R.drawable.ic_back
            )
        )
        leftToolbarIconLayout.setOnClickListener {
            openLoginFragment()
        }
    }

    private fun openLoginFragment() {
        // Goes to login_fragment, forwarding this fragment's own arguments, and pops the back
        // stack up to and including children_list_fragment.
        findNavController().navigate(
            R.id.login_fragment, arguments, NavOptions.Builder()
                .setPopUpTo(R.id.children_list_fragment, true)
                .build()
        )
    }
}
