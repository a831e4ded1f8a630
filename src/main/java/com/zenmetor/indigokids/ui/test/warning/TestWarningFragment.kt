/*
 * Shows a warning before the exercises or history section, with its title and message picked by
 * the integer WARNING_MESSAGE argument. A button opens the test instruction screen and forwards
 * the child id and gender. onCreateView inflates the layout into fragmentView, then onViewCreated
 * fills the toolbar and views. Every view property looks itself up in fragmentView, so none may be
 * read before inflation. onBackPressed chooses its destination by build branch.
 */
package com.zenmetor.indigokids.ui.test.warning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.CHILD_PROFILE
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE

/**
 * Argument key for an int that chooses the screen, either WARNING_EXERCISES or WARNING_HISTORY;
 * any other value leaves the layout's default title and message.
 */
const val WARNING_MESSAGE = "WARNING_MESSAGE"

const val WARNING_EXERCISES = 1

const val WARNING_HISTORY = 2

class TestWarningFragment : BaseFragment() {

    /**
     * Each read calls findViewById again, so the view is never cached and fragmentView must
     * already be set.
     */
    private val attentionMessage: TextView get() = fragmentView.findViewById<TextView>(R.id.attentionMessage)

    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var fragmentView: View

    private val passTestBtn: Button get() = fragmentView.findViewById<Button>(R.id.passTestBtn)

    private val toolbarTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_test_warning, container, false)

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initViews()
    }

    private fun initToolbar() {
        // A missing key makes getInt return 0, and missing arguments give null; neither matches a
        // branch, so the toolbar title stays as inflated.
        when (arguments?.getInt(WARNING_MESSAGE)) {
            WARNING_EXERCISES -> toolbarTitle.setText(R.string.exercises)
            WARNING_HISTORY -> toolbarTitle.setText(R.string.history)
        }
        toolbarBackTitle.setText(R.string.profile)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_back))
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initViews() {
        when (arguments?.getInt(WARNING_MESSAGE)) {
            WARNING_EXERCISES -> attentionMessage.text = resources.getString(R.string.exercises_attention_message)
            WARNING_HISTORY -> attentionMessage.text = resources.getString(R.string.history_attention_message)
        }

        // Extras absent from this fragment's arguments are forwarded as null values under the same
        // keys.
        passTestBtn.setOnClickListener {
            findNavController().navigate(
                R.id.action_test_instruction_fragment,
                bundleOf(
                    Pair("CHILD_ID", arguments?.getString("CHILD_ID")),
                    Pair("CHILD_GENDER", arguments?.getString("CHILD_GENDER"))
                )
            )
        }
    }

    /**
     * This is a plain method, not a framework override, so it runs only when explicitly called.
     */
    fun onBackPressed() {
        // Demo builds go to the subscription screen instead of the child profile
        if (BranchDataSource.getBranch(requireContext()) == "demo") {
            // The subscription screen receives GO_TO_SCREEN_MODE with CHILD_PROFILE as its target,
            // plus the child id.
            findNavController().navigate(
                R.id.action_subscription_fragment,
                bundleOf(
                    Pair("SUBSCRIPTION_SCREEN_MODE", GO_TO_SCREEN_MODE),
                    Pair("GO_TO_SCREEN", CHILD_PROFILE),
                    Pair("CHILD_ID", arguments?.getString("CHILD_ID"))
                )
            )
        } else {
            openChildProfileFragment()
        }
    }
}
