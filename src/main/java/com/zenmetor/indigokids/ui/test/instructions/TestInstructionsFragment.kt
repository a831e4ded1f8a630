/*
 * Shows the instructions a child sees before a test and lets the child start it. onViewCreated
 * subscribes to the view model's TestInstructionView stream and, when a CHILD_ID argument is
 * present, asks the view model to load. Each emission then either fills the title and instruction
 * text or shows a network-error snackbar. The start button forwards the child's id and gender to
 * the test screen, and a link inside the instruction text opens the exercise groups. Child
 * arguments are read from the fragment's own arguments at click time rather than being stored.
 */
package com.zenmetor.indigokids.ui.test.instructions

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.data.datasources.FirebaseEventsHelper
import com.zenmetor.indigokids.data.entites.ChildTestState
import com.zenmetor.indigokids.data.entites.StaticStrings
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.CHILD_PROFILE
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE
import com.zenmetor.indigokids.utils.setLinks

class TestInstructionsFragment : BaseFragment() {

    /**
     * Created through the base fragment's factory and scoped to this fragment.
     */
    private val viewModel: TestInstructionsViewModel by viewModels { viewModelFactory }
    /**
     * Set in onCreateView, and each view getter below calls findViewById on it at every access, so
     * none of them may be read before the layout is inflated.
     */
    lateinit var fragmentView: View
    private val startTestBtn: Button get() =
        fragmentView.findViewById(R.id.startTestBtn)
    private val instructionText: TextView get() =
        fragmentView.findViewById(R.id.instructionText)
    private val toolbarTitle: TextView get() =
        fragmentView.findViewById(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() =
        fragmentView.findViewById(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() =
        fragmentView.findViewById(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() =
        fragmentView.findViewById(R.id.leftToolbarIconLayout)

    /**
     * Content is drawn only when both the state and the strings are present. The error is checked
     * separately, so one emission can both fill the screen and show the snackbar.
     */
    private val observer = Observer<TestInstructionView> {
        if (it.childTestState != null && it.staticStrings != null) {
            initViews(it.childTestState, it.staticStrings)
        }
        if (it.error != null) {
            showSnackbar(getString(R.string.networkError))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = inflater.inflate(R.layout.fragment_test_instruction, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts before init so that values the view model posts while loading reach the
        // observer.
        viewModel.testInstructionView.observe(viewLifecycleOwner, observer)
        initToolbar()
        // Without a CHILD_ID argument nothing is loaded and only the toolbar is set up.
        arguments?.apply {
            getString("CHILD_ID")?.let { viewModel.init(requireContext(), viewLifecycleOwner, it) }
        }
    }

    private fun initToolbar() {
        toolbarBackTitle.setText(R.string.profile)
        leftToolbarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_back
            )
        )
        // The back arrow defers to the activity's own back handling.
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Picks the title and text from the test history. No lastControlDate means the first control
     * test. A date with testRequested true means a repeat control test. A date with testRequested
     * false gives an ordinary test with the plain test title.
     */
    private fun initViews(childTestState: ChildTestState, staticStrings: StaticStrings) {
        if (childTestState.lastControlDate == null) {
            toolbarTitle.setText(R.string.control_test)
            setInstructionText(staticStrings.beforeFirstControlTest)
        } else if (childTestState.testRequested) {
            toolbarTitle.setText(R.string.control_test)
            setInstructionText(staticStrings.beforeControlTest)
        } else {
            toolbarTitle.setText(R.string.test)
            setInstructionText(staticStrings.beforeTest)
        }
        // The listener captures this childTestState, so each emission that reaches initViews
        // replaces the listener with one bound to the newest state.
        startTestBtn.setOnClickListener {
            // The first control test start is reported to analytics only once
            if (childTestState.lastControlDate == null && !FirebaseEventsHelper.getStartControlTest(requireContext())) {
                // The stored flag is written before the event is logged, so later taps see it set
                // and skip the event.
                FirebaseEventsHelper.saveStartControlTest(requireContext(), true)
                Log.d("myLogFish", "Отпрваил евент о начале контрольного теста")
                FirebaseAnalytics.getInstance(requireContext()).logEvent("first_start_control_test", null)
            }
            // Id and gender are copied from this fragment's arguments, and a missing one is passed
            // on as null.
            val bundle = bundleOf(
                "CHILD_ID" to arguments?.getString("CHILD_ID"),
                "CHILD_GENDER" to arguments?.getString("CHILD_GENDER")
            )
            findNavController().navigate(R.id.action_test_fragment, bundle)
        }
    }

    private fun setInstructionText(text: String) {
        // The text is reset before setLinks is given the new instruction, the word activities and
        // a callback that opens the exercise groups.
        instructionText.text = ""
        instructionText.setLinks(text, "activities") {
            openExercises()
        }
    }

    private fun openExercises() {
        val bundle = bundleOf(
            "CHILD_ID" to arguments?.getString("CHILD_ID")
        )
        // Only the child id is passed to the groups screen.
        findNavController().navigate(R.id.action_groups_fragment, bundle)
    }

    fun onBackPressed() {
        // The demo branch goes to the subscription screen in a mode that leads on to the child
        // profile and passes the child id. Every other branch opens the child profile directly.
        if (BranchDataSource.getBranch(requireContext()) == "demo") {
            val bundle = bundleOf(
                "SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE,
                "GO_TO_SCREEN" to CHILD_PROFILE,
                "CHILD_ID" to arguments?.getString("CHILD_ID")
            )
            findNavController().navigate(R.id.action_subscription_fragment, bundle)
        } else {
            openChildProfileFragment()
        }
    }
}
