/*
 * Shows the conclusion text for a finished test and sends the user on from it. onCreateView
 * inflates and stores the layout, then onViewCreated subscribes to the view model's LiveData, sets
 * up the toolbar and the finish button, requests the conclusion for the TEST_ID argument and logs
 * analytics events. When the conclusion arrives, the observer renders it through setLinks, whose
 * callback opens the exercises screen with the CHILD_ID argument. The finish button sends
 * demo-branch users to the subscription screen and everyone else to the child profile.
 */
package com.zenmetor.indigokids.ui.test.conclusion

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
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.CHILD_PROFILE
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE
import com.zenmetor.indigokids.utils.Analytics
import com.zenmetor.indigokids.utils.setLinks

class TestConclusionFragment : BaseFragment() {

    private val viewModel: TestConclusionViewModel by viewModels { viewModelFactory }
    /**
     * Set in onCreateView, and every view getter below reads it, so touching any of them before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentView: View

    /**
     * Each getter calls findViewById again on every access instead of caching the view.
     */
    private val testConclusion: TextView get() =
        fragmentView.findViewById(R.id.testConclusion)

    private val finishTestBtn: Button get() =
        fragmentView.findViewById(R.id.finishTestBtn)

    private val toolbarTitle: TextView get() =
        fragmentView.findViewById(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() =
        fragmentView.findViewById(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() =
        fragmentView.findViewById(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() =
        fragmentView.findViewById(R.id.leftToolbarIconLayout)

    /**
     * A null conclusion leaves the current text unchanged; a non-null one clears the text and
     * rebuilds it with a link that calls openExercises.
     */
    private val observer = Observer<TestConclusionView> {
        it.conclusion?.let {
            testConclusion.text = ""
            testConclusion.setLinks(it, "activities") { openExercises() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView = inflater.inflate(R.layout.fragment_test_conclusion, container, false)

        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // observer never runs the getters against a stale fragmentView.
        viewModel.testConclusionView.observe(viewLifecycleOwner, observer)

        initToolbar()
        initViews()
        // A missing TEST_ID argument falls back to an empty id rather than skipping the request.
        viewModel.getConclusion(arguments?.getString("TEST_ID") ?: "")
        Analytics.logAppsFlyerEvent(context = requireContext())
        // The stored flag makes the first_end_control_test event fire only while the flag is
        // unset; it is saved before the event is logged.
        if (!FirebaseEventsHelper.getEndControlTest(requireContext())) {
            FirebaseEventsHelper.saveEndControlTest(requireContext(), true)
            Log.d("myLogFish", "Отпрваил евент о заколючении контрольного теста")
            val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
            firebaseAnalytics.logEvent("first_end_control_test", null)
        }
    }

    internal fun openExercises() {
        // CHILD_ID is forwarded as-is, so the bundle carries null when the argument is absent.
        val bundle = bundleOf("CHILD_ID" to arguments?.getString("CHILD_ID"))
        findNavController().navigate(R.id.action_groups_fragment, bundle)
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.plan_formed)
        toolbarBackTitle.setText(R.string.profile)
        leftToolbarIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_back
            )
        )
        // Toolbar back hands off to the activity's back handling, unlike the finish button, which
        // uses this fragment's onBackPressed.
        leftToolbarIconLayout.setOnClickListener { activity?.onBackPressed() }


    }

    private fun initViews() {
        finishTestBtn.setOnClickListener { onBackPressed() }
    }

    /**
     * For the demo branch, the subscription screen gets GO_TO_SCREEN_MODE with CHILD_PROFILE as
     * its target and the child id; any other branch opens the child profile directly.
     */
    fun onBackPressed() {
        if (BranchDataSource.getBranch(requireContext()) == "demo") {
            val bundle = bundleOf("SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE,
                "GO_TO_SCREEN" to CHILD_PROFILE,
                "CHILD_ID" to arguments?.getString("CHILD_ID"))
            findNavController().navigate(R.id.action_subscription_fragment,
                bundle)
        } else {
            openChildProfileFragment()
        }
    }
}
