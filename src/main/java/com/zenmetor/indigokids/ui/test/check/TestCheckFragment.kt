/*
 * Runs a staged check screen where five timed steps reveal indicators and ticks over four seconds,
 * while the view model submits the test answers in parallel. Two independent events feed one
 * decision: the observer stores the server's finished flag, and the last timed step marks the
 * animation as done. Both paths call checkResponseAndAnimation, so whichever happens second
 * triggers navigation. A finished test leads to the conclusion screen and an unfinished one to the
 * need-more-answers screen. Pending steps are dropped when the view is destroyed.
 */
package com.zenmetor.indigokids.ui.test.check

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.hanks.library.AnimateCheckBox
import com.zenmetor.indigokids.R
import com.zenmetor.indigokids.data.datasources.BranchDataSource
import com.zenmetor.indigokids.ui.base.BaseFragment
import com.zenmetor.indigokids.ui.base.findNavController
import com.zenmetor.indigokids.ui.profile.subscription.CHILD_PROFILE
import com.zenmetor.indigokids.ui.profile.subscription.GO_TO_SCREEN_MODE
import com.wang.avi.AVLoadingIndicatorView

/**
 * Key for the test id; its value is the same string that is read from the arguments below.
 */
const val TEST_ID = "TEST_ID"

class TestCheckFragment : BaseFragment() {

    private val viewModel: TestCheckViewModel by viewModels { viewModelFactory }
    private var isAnimationFinished = false
    /**
     * Null until the view model reports a result, then true or false. This lets
     * checkResponseAndAnimation tell "no answer yet" apart from "test not finished".
     */
    private var isFinished: Boolean? = null
    /**
     * Queues the timed reveal steps; all of its pending callbacks are removed in onDestroyView.
     */
    private val handler = Handler()

    /**
     * Assigned in onCreateView; every view getter below reads from it, so none may be used before
     * inflation.
     */
    lateinit var fragmentView: View
    /**
     * Each access calls findViewById again, so the view is looked up every time rather than
     * cached.
     */
    private val questionsIndicator: AVLoadingIndicatorView get() =
        fragmentView.findViewById<AVLoadingIndicatorView>(
            R.id.questionsIndicator
        )
    private val checkboxQuestions: AnimateCheckBox get() =
        fragmentView.findViewById<AnimateCheckBox>(
            R.id.checkboxQuestions
        )
    private val answersIndicator: AVLoadingIndicatorView get() =
        fragmentView.findViewById<AVLoadingIndicatorView>(
            R.id.answersIndicator
        )
    private val answersTextView: TextView get() =
        fragmentView.findViewById<TextView>(
            R.id.answersTextView
        )
    private val checkboxAnswers: AnimateCheckBox get() =
        fragmentView.findViewById<AnimateCheckBox>(
            R.id.checkboxAnswers
        )
    private val formPlanIndicator: AVLoadingIndicatorView get() =
        fragmentView.findViewById<AVLoadingIndicatorView>(
            R.id.formPlanIndicator
        )
    private val formPlanTextView: TextView get() =
        fragmentView.findViewById<TextView>(
            R.id.formPlanTextView
        )
    private val checkboxFormPlan: AnimateCheckBox get() =
         fragmentView.findViewById<AnimateCheckBox>(
            R.id.checkboxFormPlan
        )

    private val toolbarTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarTitle)
    private val toolbarBackTitle: TextView get() = fragmentView.findViewById<TextView>(R.id.toolbarBackTitle)
    private val leftToolbarIcon: ImageView get() = fragmentView.findViewById<ImageView>(R.id.leftToolbarIcon)
    private val leftToolbarIconLayout: LinearLayout get() = fragmentView.findViewById<LinearLayout>(R.id.leftToolbarIconLayout)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentView =  inflater.inflate(R.layout.fragment_test_check, container, false)
        return fragmentView
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so no reveal step runs against
        // a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun onBackPressed() {
        // The branch decides the back target: "demo" opens the subscription screen with a mode
        // telling it to continue to this child's profile; any other value calls
        // openChildProfileFragment directly.
        when (BranchDataSource.getBranch(requireContext())) {
            "demo" -> {
                val bundle = bundleOf("SUBSCRIPTION_SCREEN_MODE" to GO_TO_SCREEN_MODE, "GO_TO_SCREEN" to CHILD_PROFILE, "CHILD_ID" to arguments?.getString("CHILD_ID"))
                findNavController().navigate(R.id.action_subscription_fragment, bundle)
            }
            else -> {
                openChildProfileFragment()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner limits delivery to the lifetime of this view.
        viewModel.testCheckView.observe(viewLifecycleOwner, observer)

        initToolbar()
        initViews()

        // Missing arguments become empty strings, which are still passed on to init.
        val childId = arguments?.getString("CHILD_ID") ?: ""
        val testId = arguments?.getString("TEST_ID") ?: ""
        viewModel.init(childId, testId)
    }

    /**
     * A result whose isFinished is null is ignored and leaves the flag null, so it can never
     * trigger navigation. TestCheckView(false) stores false and, if the animation is already done,
     * navigates at once.
     */
    private val observer = Observer<TestCheckView> { result ->
        if (result.isFinished != null) {
            isFinished = result.isFinished == true
            checkResponseAndAnimation()
        }
    }

    private fun initToolbar() {
        toolbarTitle.setText(R.string.form_plan)
        toolbarBackTitle.setText(R.string.profile)
        leftToolbarIcon.setImageDrawable(ContextCompat.getDrawable( requireActivity(), R.drawable.ic_back))
        // The back icon delegates to the activity's back handling.
        leftToolbarIconLayout.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    // Reveals the check steps one after another; views may already be gone, so failures are ignored
    private fun initViews() {
        // All delays count from this call, not from the previous step: questions tick at 1 s,
        // answers appear at 1.5 s and tick at 2.5 s, the form plan appears at 3 s and ticks at 4
        // s.
        handler.postDelayed({
            try {
                questionsIndicator.visibility = View.GONE
                checkboxQuestions.visibility = View.VISIBLE
                checkboxQuestions.setChecked(true)
            } catch (ignore: Throwable) {

            }
        }, 1000)

        handler.postDelayed({
            try {
                answersIndicator.visibility = View.VISIBLE
                answersTextView.visibility = View.VISIBLE
            } catch (ignore: Throwable) {

            }
        }, 1500)

        handler.postDelayed({
            try {
                answersIndicator.visibility = View.GONE
                checkboxAnswers.visibility = View.VISIBLE
                checkboxAnswers.setChecked(true)
            } catch (ignore: Throwable) {

            }
        }, 2500)

        handler.postDelayed({
            try {
                formPlanIndicator.visibility = View.VISIBLE
                formPlanTextView.visibility = View.VISIBLE
            } catch (ignore: Throwable) {

            }
        }, 3000)

        handler.postDelayed({
            try {
                formPlanIndicator.visibility = View.GONE
                checkboxFormPlan.visibility = View.VISIBLE
                checkboxFormPlan.setChecked(true)
                // The flag is set before the check so the check sees the animation as complete. If
                // the response came earlier, navigation happens here; otherwise the observer
                // triggers it later.
                isAnimationFinished = true
                checkResponseAndAnimation()
            } catch (ignore: Throwable) {

            }
        }, 4000)
    }

    // Navigates on only once both the animation and the server response are done
    private fun checkResponseAndAnimation() {
        Log.e("TAG", "checkResponseAndAnimation ${isFinished} ${isAnimationFinished}")

        // Example: the response arrives with true at 2 s, so the check only logs and returns. At 4
        // s the animation flag is set and this branch navigates to the conclusion screen.
        if (isAnimationFinished && isFinished != null) {
            if (isFinished == true) {
                val bundle = bundleOf(
                    "CHILD_ID" to arguments?.getString("CHILD_ID"),
                    "TEST_ID" to arguments?.getString("TEST_ID")
                )
                findNavController().navigate(R.id.action_test_conclusion_fragment, bundle)
            } else {
                // The child's gender is forwarded from this fragment's own arguments.
                val bundle = bundleOf("CHILD_ID" to arguments?.getString("CHILD_ID"), "CHILD_GENDER" to arguments?.getString("CHILD_GENDER"))
                findNavController().navigate(R.id.action_need_more_answers_fragment, bundle)
            }
        }
    }
}
