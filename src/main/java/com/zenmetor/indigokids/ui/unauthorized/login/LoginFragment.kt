/*
 * Hosts the login screen, where social sign-in, email sign-in, sign-up and a back toolbar start
 * from. A social button shows loading and hands the provider name to the view model. Results
 * return through the `loginView` LiveData to `observer`, which ends loading and then sends the
 * token and checks the subscription, shows an error, or navigates by branch. `onCreateView` must
 * set `fragmentView` before any view getter runs.
 */
package com.zenmetor.indigokids.ui.unauthorized.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController

const val TAG = "LoginFragment"

class LoginFragment : BaseFragment() {

    /**
     * Built with `viewModelFactory` and scoped to this fragment, so it outlives configuration
     * changes.
     */
    private val viewModel: LoginViewModel by viewModels { viewModelFactory }

    /**
     * Each getter calls `findViewById` on every access and throws if `fragmentView` is not yet
     * initialized.
     */
    private val btnVk: Button get() = fragmentView.findViewById<Button>(R.id.btnVk)
    private val btnFb: Button get() = fragmentView.findViewById<Button>(R.id.btnFb)
    private val btnGoogle: Button get() = fragmentView.findViewById<Button>(R.id.btnGoogle)
    private val btnEmailSignIn: Button get() = fragmentView.findViewById<Button>(R.id.btnEmailSignIn)
    private val btnSignUp: TextView get() = fragmentView.findViewById<TextView>(R.id.btnSignUp)

    private val toolbarBackTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_login, container, false)
        return fragmentView
    }

    /**
     * `stopLoading` runs for every emission, so the spinner ends whatever the outcome. The
     * branches are checked in order, so success wins over a failure message or status in the same
     * state.
     */
    private val observer = Observer<LoginView> {
        stopLoading()
        when {
            it.isSuccessLogin -> {
                viewModel.postFirebaseToken(requireContext())
                viewModel.checkSubscriptionStatus(requireContext())
            }
            it.isFailureLogin != null -> showSnackbar(it.isFailureLogin)
            it.isStatusFull != null -> {
                // "demo" and "inactive" both lead to the subscription screen and "full" to the
                // children list. Any other value does nothing. Popping up to the target
                // inclusively keeps a second copy of it off the back stack.
                when (BranchDataSource.getBranch(requireContext())) {
                    "demo" -> findNavController().navigate(
                        R.id.action_subscription_fragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.subscription_fragment, true).build()
                    )
                    "full" -> findNavController().navigate(
                        R.id.action_children_list_fragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.children_list_fragment, true).build()
                    )
                    "inactive" -> findNavController().navigate(
                        R.id.action_subscription_fragment,
                        null,
                        NavOptions.Builder().setPopUpTo(R.id.subscription_fragment, true).build()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.loginView.observe(viewLifecycleOwner, observer)
        viewModel.init(requireContext())
        initToolbar()

        // `startLoading` runs before the request, and `observer` ends it when a result arrives.
        btnVk.setOnClickListener {
            startLoading()
            viewModel.doLogin(requireActivity(), "vkontakte")
        }

        btnFb.setOnClickListener {
            startLoading()
            viewModel.doLogin(requireActivity(), "facebook")
        }

        btnGoogle.setOnClickListener {
            startLoading()
            viewModel.doLogin(requireActivity(), "google-oauth2")
        }

        btnEmailSignIn.setOnClickListener {
            // Arguments are forwarded so the next screen receives the same "FROM" value.
            findNavController().navigate(R.id.action_login_email_fragment, arguments)
        }

        btnSignUp.setOnClickListener {
            findNavController().navigate(R.id.action_sign_up_fragment, arguments)
        }
    }

    /**
     * Assigned in `onCreateView`, and every view getter above reads it.
     */
    lateinit var fragmentView: View

    /**
     * A "SETTINGS" origin returns to app settings. Anything else, including missing arguments,
     * goes to the children list.
     */
    fun onBackPressed() {
        when (arguments?.getString("FROM")) {
            "SETTINGS" -> openAppSettingsFragment()
            else -> openChildrenListFragment()
        }
    }

    private fun initToolbar() {
        toolbarBackTitle.text = "Назад"
        leftToolbarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_back
            )
        )
        // The toolbar icon area uses the same routing as the system back action.
        leftToolbarIconLayout.setOnClickListener { onBackPressed() }
    }
}
