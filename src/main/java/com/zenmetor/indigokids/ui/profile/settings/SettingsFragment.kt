/*
 * Shows the profile settings screen, with a notifications switch, a subscription row, a version
 * label, an exit button and a back control in the toolbar. onViewCreated subscribes to the view
 * model's settingsView LiveData, then calls init, and then wires up the views. The observer keeps
 * the switch in line with the state and goes to login when logout is set. The toolbar back control
 * saves the switch state through saveSettings before leaving.
 */
package com.zenmetor.indigokids.ui.profile.settings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.SKIP_SCREEN_MODE

class SettingsFragment : BaseFragment() {

    private val viewModel: SettingsViewModel by viewModels { viewModelFactory }

    /**
     * Each getter runs findViewById on fragmentView every time it is read, so none of these is
     * usable before onCreateView has assigned fragmentView.
     */
    private val notificationsSwitcher: Switch get() = fragmentView.findViewById(R.id.notificationsSwitcher)
    private val subscriptionLayout: RelativeLayout get() = fragmentView.findViewById(R.id.subscriptionLayout)
    private val basicTextView: TextView get() = fragmentView.findViewById(R.id.basicTextView)
    private val version: TextView get() = fragmentView.findViewById(R.id.version)
    private val exitBtn: Button get() = fragmentView.findViewById(R.id.exitBtn)

    // Toolbar
    private val toolbarTitle: TextView get() = fragmentView.findViewById(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById(R.id.leftToolbarIconLayout)

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_app_settings, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the observer stops getting updates once the view is
        // destroyed.
        viewModel.settingsView.observe(viewLifecycleOwner, observer)
        viewModel.init(viewLifecycleOwner)
        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.profile)
        toolbarBackTitle.setText(R.string.children)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        leftToolbarIconLayout.setOnClickListener {
            onBackPressed()
        }
    }

    fun onBackPressed() {
        // The switch's current value reaches the view model here; toggling the switch on its own
        // does not call saveSettings in this fragment.
        viewModel.saveSettings(notificationsSwitcher.isChecked)
        openChildrenListFragment()
    }

    private fun initViews() {
        // When this returns true, the subscription row and basicTextView are hidden and get no
        // click listener; otherwise tapping the row opens the subscription screen in
        // SKIP_SCREEN_MODE.
        if (BranchDataSource.getSubscriptionState(requireContext())) {
            subscriptionLayout.visibility = View.GONE
            basicTextView.visibility = View.GONE
        } else {
            subscriptionLayout.setOnClickListener {
                findNavController().navigate(
                    R.id.action_subscription_fragment,
                    bundleOf("SUBSCRIPTION_SCREEN_MODE" to SKIP_SCREEN_MODE)
                )
            }
        }
        version.text = "v2.7.11"
        Log.e("TAG", "isTempAccount ${viewModel.isTempAccount()}")
        // For a temporary account the exit button is relabelled and opens login with FROM=SETTINGS
        // instead of calling logout.
        if (viewModel.isTempAccount()) {
            exitBtn.text = getString(R.string.exit_btn)
            exitBtn.setOnClickListener {
                findNavController().navigate(
                    R.id.action_login_fragment,
                    bundleOf("FROM" to "SETTINGS")
                )
            }
        } else {
            exitBtn.setOnClickListener {
                viewModel.logout()
            }
        }
    }

    /**
     * The switch is set only when it differs from the state. On logout, the back stack is popped
     * up to and including login_fragment before login opens.
     */
    private val observer = Observer<SettingsView> {
        if (notificationsSwitcher.isChecked != it.notification) {
            notificationsSwitcher.isChecked = it.notification
        }

        if (it.logout) {
            findNavController().navigate(
                R.id.action_login_fragment, null,
                NavOptions.Builder().setPopUpTo(R.id.login_fragment, true).build()
            )
        }
    }
}
